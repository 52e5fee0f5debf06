/*
 * Exposes the channel shorts page's single RecyclerView, found by id under the root. The binding
 * holds no variables or observers, so the adapter and its items come from the holder.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_channel_shorts (R.layout.fragment_channel_shorts): channelShortsList.
 */
public class FragmentChannelShortsBinding extends ViewDataBinding {
    public final RecyclerView channelShortsList;

    public FragmentChannelShortsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        channelShortsList = root.findViewById(R.id.channel_shorts_list);
    }
}
