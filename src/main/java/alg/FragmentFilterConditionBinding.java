/*
 * Holds the filter condition layout's grid, found by id when the binding is built. The binding has
 * zero observed slots, so it follows no live data.
 */
package alg;

import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_filter_condition (R.layout.fragment_filter_condition): list. */
public class FragmentFilterConditionBinding extends ViewDataBinding {
    public final GridLayout list;

    public FragmentFilterConditionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        list = root.findViewById(R.id.condition_list);
    }
}
