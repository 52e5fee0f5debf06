/*
 * Looks up the shorts channel entrance page's views once by id into final fields. No variables are
 * bound and no observers are registered, so the holder of the binding sets every text, the
 * visibility of each state and the content shown.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_shorts_channel_entrance (R.layout.fragment_shorts_channel_entrance): shortsChannelBack, shortsChannelTitle, shortsChannelShareMark, shortsChannelShare, shortsChannelReport, shortsChannelLoading, shortsChannelNotFound, shortsChannelError, shortsChannelErrorTitle, shortsChannelRetry, shortsChannelContent.
 */
public class FragmentShortsChannelEntranceBinding extends ViewDataBinding {
    /**
     * Header: a back arrow, the title, and a share icon with its share and report labels.
     */
    public final ImageView shortsChannelBack;
    public final TextView shortsChannelTitle;
    public final ImageView shortsChannelShareMark;
    public final TextView shortsChannelShare;
    public final TextView shortsChannelReport;
    /**
     * State views: loading and not-found labels, then an error container with its own title and
     * retry button.
     */
    public final TextView shortsChannelLoading;
    public final TextView shortsChannelNotFound;
    public final LinearLayout shortsChannelError;
    public final TextView shortsChannelErrorTitle;
    public final Button shortsChannelRetry;
    /**
     * Unlike the channel entrance page, the content area here is a plain FrameLayout with no tabs
     * or pager, and it shows whatever content the holder places into it.
     */
    public final FrameLayout shortsChannelContent;

    public FragmentShortsChannelEntranceBinding(DataBindingComponent component, View root) {
        // Zero observer slots; an id missing from the layout leaves its field null.
        super(component, root, 0);
        shortsChannelBack = root.findViewById(R.id.shorts_channel_back);
        shortsChannelTitle = root.findViewById(R.id.shorts_channel_title);
        shortsChannelShareMark = root.findViewById(R.id.shorts_channel_share_mark);
        shortsChannelShare = root.findViewById(R.id.shorts_channel_share);
        shortsChannelReport = root.findViewById(R.id.shorts_channel_report);
        shortsChannelLoading = root.findViewById(R.id.shorts_channel_loading);
        shortsChannelNotFound = root.findViewById(R.id.shorts_channel_not_found);
        shortsChannelError = root.findViewById(R.id.shorts_channel_error);
        shortsChannelErrorTitle = root.findViewById(R.id.shorts_channel_error_title);
        shortsChannelRetry = root.findViewById(R.id.shorts_channel_retry);
        shortsChannelContent = root.findViewById(R.id.shorts_channel_content);
    }
}
