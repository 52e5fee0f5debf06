/*
 * Binds the upgrade guide page's tip and Upgrade button to the view model in variable 145. The
 * model's tipVisible LiveData is observed in slot 0, so each change rebinds.
 */
package upgrade_guide_binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.upgrade_guide_impl.page.fragment.UpgradeViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_upgrade_guide_page: the guide page's tip (variable 145) and its Upgrade button. */
public class FragmentUpgradeGuidePageBinding extends ViewDataBinding {

    public final TextView tip;
    public final Button upgrade;

    public FragmentUpgradeGuidePageBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
        tip = root.findViewById(R.id.upgrade_tip);
        upgrade = root.findViewById(R.id.upgrade_button);
    }

    @Override
    protected void executeBindings() {
        UpgradeViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getTipVisible());
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when the
        // tip appears. A null value counts as hidden.
        tip.setVisibility(Boolean.TRUE.equals(vm.getTipVisible().getValue()) ? View.VISIBLE : View.INVISIBLE);
        upgrade.setOnClickListener(v -> vm.onUpgradeClicked());
    }
}
