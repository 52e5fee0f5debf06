/*
 * Holds the little filter layout's row container, found by id when the binding is built. With zero
 * observed slots, the binding follows no live data.
 */
package alg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_search_little_filter (R.layout.fragment_search_little_filter): the row of chips. */
public class FragmentSearchLittleFilterBinding extends ViewDataBinding {
    public final LinearLayout items;

    public FragmentSearchLittleFilterBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        items = root.findViewById(R.id.little_filter_items);
    }
}
