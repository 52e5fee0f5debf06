/*
 * Binds a channel video item: its duration, title and details text views are found once under the
 * supplied root and kept in final fields for callers to fill.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_item_channel_video (R.layout.layout_item_channel_video): channelVideoDuration, channelVideoTitle, channelVideoDetails.
 */
public class LayoutItemChannelVideoBinding extends ViewDataBinding {
    public final TextView channelVideoDuration;
    public final TextView channelVideoTitle;
    public final TextView channelVideoDetails;

    public LayoutItemChannelVideoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Null for any id the inflated layout lacks; setting text on such a field would then throw
        // a NullPointerException.
        channelVideoDuration = root.findViewById(R.id.channel_video_duration);
        channelVideoTitle = root.findViewById(R.id.channel_video_title);
        channelVideoDetails = root.findViewById(R.id.channel_video_details);
    }
}
