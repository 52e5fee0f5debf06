/*
 * Exposes the channel list page's RecyclerView and a state text view beside it. Nothing is bound,
 * so the holder of the binding fills the list and sets the state text.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_channel_list (R.layout.fragment_channel_list): channelList, channelListState.
 */
public class FragmentChannelListBinding extends ViewDataBinding {
    public final RecyclerView channelList;
    public final TextView channelListState;

    public FragmentChannelListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        channelList = root.findViewById(R.id.channel_list);
        channelListState = root.findViewById(R.id.channel_list_state);
    }
}
