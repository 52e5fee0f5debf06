/*
 * Binds one row of a channel list, finding its avatar, name and subscriber-count text views and
 * its subscribe button once under the supplied root so callers fill and wire them directly.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_item_channel_channellist (R.layout.layout_item_channel_channellist): channelRowAvatar, channelRowName, channelRowSubscribers, channelRowSubscribe.
 */
public class LayoutItemChannelChannellistBinding extends ViewDataBinding {
    public final TextView channelRowAvatar;
    public final TextView channelRowName;
    public final TextView channelRowSubscribers;
    public final Button channelRowSubscribe;

    public LayoutItemChannelChannellistBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The avatar is typed as a TextView, so callers set text on it rather than an image.
        channelRowAvatar = root.findViewById(R.id.channel_row_avatar);
        channelRowName = root.findViewById(R.id.channel_row_name);
        channelRowSubscribers = root.findViewById(R.id.channel_row_subscribers);
        channelRowSubscribe = root.findViewById(R.id.channel_row_subscribe);
    }
}
