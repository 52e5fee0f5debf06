/*
 * Binds a channel info header: avatar, name and subscriber-count text views plus a subscribe
 * button, found once under the given root so callers write to them without further lookups.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_item_channel_info (R.layout.layout_item_channel_info): channelInfoAvatar, channelInfoName, channelInfoSubscribers, channelInfoSubscribe.
 */
public class LayoutItemChannelInfoBinding extends ViewDataBinding {
    public final TextView channelInfoAvatar;
    public final TextView channelInfoName;
    public final TextView channelInfoSubscribers;
    public final Button channelInfoSubscribe;

    public LayoutItemChannelInfoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // These are the channel_info_* ids, distinct from the channel_row_* ids of the
        // channel-list row binding, though both bind the same four kinds of view.
        channelInfoAvatar = root.findViewById(R.id.channel_info_avatar);
        channelInfoName = root.findViewById(R.id.channel_info_name);
        channelInfoSubscribers = root.findViewById(R.id.channel_info_subscribers);
        channelInfoSubscribe = root.findViewById(R.id.channel_info_subscribe);
    }
}
