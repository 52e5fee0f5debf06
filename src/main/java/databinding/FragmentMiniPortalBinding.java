/*
 * Binds the minimalist portal page to a view model stored as variable 145. executeBindings watches
 * the model's loading state to show or hide the spinner. A tap on the search bar opens the view
 * model's default site. The list of sites gets no binding here.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altezo.official.module.risk_impl.minimalist.fragment.viewModels.MinimalistPortalViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_mini_portal (R.layout.p0): the search bar, the loading state and the sites. */
public class FragmentMiniPortalBinding extends ViewDataBinding {

    public final TextView portalSearch;
    public final ProgressBar portalLoading;
    public final RecyclerView portalSites;

    public FragmentMiniPortalBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
        portalSearch = root.findViewById(R.id.portal_search);
        portalLoading = root.findViewById(R.id.portal_loading);
        portalSites = root.findViewById(R.id.portal_sites);
        // The view model is read at tap time, so the listener uses one set after construction and
        // ignores taps while none is set.
        portalSearch.setOnClickListener(v -> {
            MinimalistPortalViewModel vm = getVariable(145);
            if (vm != null) {
                vm.openDefaultSite();
            }
        });
    }

    @Override
    protected void executeBindings() {
        MinimalistPortalViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getLoadingState());
        // The spinner is visible only when the value is TRUE. False or a value not yet set hides
        // it with GONE, which takes no space.
        portalLoading.setVisibility(Boolean.TRUE.equals(vm.getLoadingState().getValue()) ? View.VISIBLE : View.GONE);
    }
}
