/*
 * Binds the new-version dialog's title, Confirm button and Later button to the view model in
 * variable 145. The model's countdown LiveData is observed in slot 0, so each tick rebinds and
 * updates Later.
 */
package upgrade_guide_binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.upgrade_guide_impl.page.dialog.UpgradeDialogViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout dialog_upgrade_guide: the new-version dialog (variable 145). Later counts down
 * and can be tapped at zero; a forced upgrade (no countdown, -1) has no Later.
 */
public class DialogUpgradeGuideBinding extends ViewDataBinding {

    public final TextView title;
    public final Button confirm;
    public final Button later;

    public DialogUpgradeGuideBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
        title = root.findViewById(R.id.upgrade_title);
        confirm = root.findViewById(R.id.upgrade_confirm);
        later = root.findViewById(R.id.upgrade_later);
    }

    @Override
    protected void executeBindings() {
        UpgradeDialogViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getCountdown());
        Integer countdown = vm.getCountdown().getValue();
        // A countdown with no value counts as -1, the same as a forced upgrade, so Later is
        // hidden.
        int seconds = countdown == null ? -1 : countdown;
        title.setText(vm.getTitleRes());
        later.setVisibility(seconds < 0 ? View.GONE : View.VISIBLE);
        // Later can be tapped only at 0. For example, a countdown of 3 shows the countdown string
        // with 3 and the button is disabled. At 0 the button is enabled and shows the plain label.
        later.setEnabled(seconds == 0);
        later.setText(seconds > 0 ? getRoot().getContext().getString(R.string.upgrade_later_countdown, seconds)
                : getRoot().getContext().getString(R.string.upgrade_later));
        // Confirm goes to the model's onConfirm; Later only dismisses the dialog.
        confirm.setOnClickListener(v -> vm.onConfirm());
        later.setOnClickListener(v -> vm.dismiss());
    }
}
