/*
 * Finds the avatar, name and subscriber-count text views of a vertical channel item by id when
 * built. No variables are bound, so the holder fills them for each item.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_sub_channel_item_vertical (R.layout.jl): subChannelAvatar, subChannelName, subChannelSubscribers.
 */
public class LayoutSubChannelItemVerticalBinding extends ViewDataBinding {
    /**
     * The avatar is typed as a TextView, so only TextView methods are available on it without a
     * cast.
     */
    public final TextView subChannelAvatar;
    public final TextView subChannelName;
    public final TextView subChannelSubscribers;

    public LayoutSubChannelItemVerticalBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        subChannelAvatar = root.findViewById(R.id.sub_channel_avatar);
        subChannelName = root.findViewById(R.id.sub_channel_name);
        subChannelSubscribers = root.findViewById(R.id.sub_channel_subscribers);
    }
}
