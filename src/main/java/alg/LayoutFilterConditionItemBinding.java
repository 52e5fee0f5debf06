/*
 * Holds the condition item layout's text view, found by id when the binding is built. With zero
 * observed slots, the binding follows no live data.
 */
package alg;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/** Binding of layout layout_filter_condition_item (R.layout.layout_filter_condition_item): text. */
public class LayoutFilterConditionItemBinding extends ViewDataBinding {
    public final TextView text;

    public LayoutFilterConditionItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        text = root.findViewById(R.id.condition_text);
    }
}
