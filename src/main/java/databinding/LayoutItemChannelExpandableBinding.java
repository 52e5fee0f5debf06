/*
 * Finds the single text view of an expandable channel item once under the supplied root;
 * collapsing or expanding that text is left to whoever holds the binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_item_channel_expandable (R.layout.layout_item_channel_expandable): channelExpandableText.
 */
public class LayoutItemChannelExpandableBinding extends ViewDataBinding {
    public final TextView channelExpandableText;

    public LayoutItemChannelExpandableBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        channelExpandableText = root.findViewById(R.id.channel_expandable_text);
    }
}
