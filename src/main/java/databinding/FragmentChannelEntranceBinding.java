/*
 * Looks up every view of the channel entrance page once by id and exposes each as a final field.
 * No variables are bound and no observers are registered. All text, visibility and paging are
 * therefore set by the code that holds the binding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_channel_entrance (R.layout.fragment_channel_entrance): channelBack, channelTitle, channelShareMark, channelShare, channelReport, channelLoading, channelNotFound, channelError, channelErrorTitle, channelRetry, channelContent, channelTabs, channelPager.
 */
public class FragmentChannelEntranceBinding extends ViewDataBinding {
    /**
     * Header controls: a back arrow, the channel title, and a share icon paired with its share and
     * report labels.
     */
    public final ImageView channelBack;
    public final TextView channelTitle;
    public final ImageView channelShareMark;
    public final TextView channelShare;
    public final TextView channelReport;
    /**
     * State views: a loading label, a not-found label, and an error container whose title and
     * retry button follow it.
     */
    public final TextView channelLoading;
    public final TextView channelNotFound;
    public final LinearLayout channelError;
    public final TextView channelErrorTitle;
    public final Button channelRetry;
    /**
     * The content container holds a TabLayout and a ViewPager2; tying tabs to pager pages is left
     * to the caller.
     */
    public final LinearLayout channelContent;
    public final TabLayout channelTabs;
    public final ViewPager2 channelPager;

    public FragmentChannelEntranceBinding(DataBindingComponent component, View root) {
        // Zero observer slots, so nothing here watches data. A lookup whose id is missing from the
        // inflated layout leaves its field null.
        super(component, root, 0);
        channelBack = root.findViewById(R.id.channel_back);
        channelTitle = root.findViewById(R.id.channel_title);
        channelShareMark = root.findViewById(R.id.channel_share_mark);
        channelShare = root.findViewById(R.id.channel_share);
        channelReport = root.findViewById(R.id.channel_report);
        channelLoading = root.findViewById(R.id.channel_loading);
        channelNotFound = root.findViewById(R.id.channel_not_found);
        channelError = root.findViewById(R.id.channel_error);
        channelErrorTitle = root.findViewById(R.id.channel_error_title);
        channelRetry = root.findViewById(R.id.channel_retry);
        channelContent = root.findViewById(R.id.channel_content);
        channelTabs = root.findViewById(R.id.channel_tabs);
        channelPager = root.findViewById(R.id.channel_pager);
    }
}
