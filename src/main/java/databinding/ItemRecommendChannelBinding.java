/*
 * Exposes a recommended channel row's name and subscriber-count labels, found by id. Nothing is
 * bound, so whoever holds the binding sets both texts for each row.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout item_recommend_channel (R.layout.za): name and subscribers. */
public class ItemRecommendChannelBinding extends ViewDataBinding {

    public final TextView channelName;
    public final TextView channelSubscribers;

    public ItemRecommendChannelBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        channelName = root.findViewById(R.id.channel_name);
        channelSubscribers = root.findViewById(R.id.channel_subscribers);
    }
}
