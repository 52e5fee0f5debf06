/*
 * Binds a channel sort header by finding the LinearLayout that contains its sort options once
 * under the given root; callers add or change the option views inside it.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_item_channel_sort_header (R.layout.layout_item_channel_sort_header): channelSortOptions.
 */
public class LayoutItemChannelSortHeaderBinding extends ViewDataBinding {
    public final LinearLayout channelSortOptions;

    public LayoutItemChannelSortHeaderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        channelSortOptions = root.findViewById(R.id.channel_sort_options);
    }
}
