/*
 * Exposes the channel home page's list, found by id under the root. Nothing is bound, so the
 * adapter and its data come from the code holding the binding.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_channel_home (R.layout.fragment_channel_home): channelHomeList.
 */
public class FragmentChannelHomeBinding extends ViewDataBinding {
    public final RecyclerView channelHomeList;

    public FragmentChannelHomeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        channelHomeList = root.findViewById(R.id.channel_home_list);
    }
}
