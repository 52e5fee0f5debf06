/*
 * Holds the filter item layout's title and its conditions frame, both found by id when the binding
 * is built. With zero observed slots, the binding follows no live data.
 */
package alg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/** Binding of layout layout_filter_item (R.layout.layout_filter_item): title, conditions. */
public class LayoutFilterItemBinding extends ViewDataBinding {
    public final TextView title;
    public final FrameLayout conditions;

    public LayoutFilterItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        title = root.findViewById(R.id.filter_title);
        conditions = root.findViewById(R.id.filter_conditions);
    }
}
