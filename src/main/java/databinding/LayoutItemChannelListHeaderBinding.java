/*
 * Finds the title text view of a channel list header once under the given root and exposes it as a
 * final field; the binding tracks no observable data.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_item_channel_list_header (R.layout.layout_item_channel_list_header): channelHeaderTitle.
 */
public class LayoutItemChannelListHeaderBinding extends ViewDataBinding {
    public final TextView channelHeaderTitle;

    public LayoutItemChannelListHeaderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        channelHeaderTitle = root.findViewById(R.id.channel_header_title);
    }
}
