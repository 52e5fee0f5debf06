/*
 * Binds the onboarding guide. executeBindings observes the view model's page index and turns the
 * pager to it when it differs. Next asks the view model to go on, and Skip sets its skip state to
 * true.
 */
package guide_binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.altezo.official.module.guide_impl.guide.GuideViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_guide: the guide's pages follow the view model's page index (variable
 * 145); Next goes on, Skip closes the guide.
 */
public class FragmentGuideBinding extends ViewDataBinding {

    public final ViewPager2 pager;
    public final Button skip;
    public final Button next;

    public FragmentGuideBinding(DataBindingComponent component, View root) {
        // The third argument declares one observed field, the page index registered under slot 0
        // below.
        super(component, root, 1);
        pager = root.findViewById(R.id.guide_pager);
        skip = root.findViewById(R.id.guide_skip);
        next = root.findViewById(R.id.guide_next);
    }

    @Override
    protected void executeBindings() {
        GuideViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getPageIndex());
        Integer index = vm.getPageIndex().getValue();
        // Comparing with the current item first skips a redundant page change on each rebind. A
        // null index leaves the pager where it is.
        if (index != null && pager.getCurrentItem() != index) {
            pager.setCurrentItem(index);
        }
        // The listeners are set again on each rebind, so they call the view model currently set.
        next.setOnClickListener(v -> vm.goNext());
        skip.setOnClickListener(v -> vm.getSkipState().setValue(true));
    }
}
