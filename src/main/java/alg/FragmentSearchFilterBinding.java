/*
 * Binds the filter drawer. The groups container is exposed for callers to fill, while reset and
 * apply forward their clicks to the view model held as variable 145.
 */
package alg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.search_impl.search.filter.SearchFilterViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_search_filter (R.layout.fragment_search_filter), variable 145 the
 * filter drawer's view model: its groups, reset and apply.
 */
public class FragmentSearchFilterBinding extends ViewDataBinding {
    public final LinearLayout groups;
    public final TextView reset;
    public final TextView apply;

    public FragmentSearchFilterBinding(DataBindingComponent component, View root) {
        // With zero observed slots, nothing in this layout follows live data, so the binding only
        // routes clicks.
        super(component, root, 0);
        groups = root.findViewById(R.id.filter_groups);
        reset = root.findViewById(R.id.filter_reset);
        apply = root.findViewById(R.id.filter_apply);
        // Each click fetches the current view model, so a click before one is set is ignored
        // instead of failing.
        reset.setOnClickListener(v -> {
            SearchFilterViewModel vm = getVariable(145);
            if (vm != null) {
                vm.resetFilters();
            }
        });
        apply.setOnClickListener(v -> {
            SearchFilterViewModel vm = getVariable(145);
            if (vm != null) {
                vm.applyFilters();
            }
        });
    }
}
