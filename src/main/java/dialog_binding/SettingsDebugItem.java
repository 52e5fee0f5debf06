/*
 * Wires the common dialog's views to a CommonDialogViewModel held as binding variable 145.
 * executeBindings registers six LiveData values, each under its own slot 0-5, so a change to any
 * of them runs the bindings again, and then copies their values into the views. Taps on the check
 * row and on both buttons all go to the view model's single onClick, which receives the tapped
 * view.
 */
package dialog_binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.page.dialog_business.common.CommonDialogViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_common_dialog (R.layout.q3): the texts of the common dialog's view
 * model (variable 145), its check row (shown when it has a text) and its buttons.
 */
public class SettingsDebugItem extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public final View checkRow;
    public final CheckBox check;
    public final TextView checkText;
    public final TextView positive;
    public final TextView negative;

    public SettingsDebugItem(DataBindingComponent component, View root) {
        super(component, root, 0);
        title = root.findViewById(R.id.tv_title);
        subtitle = root.findViewById(R.id.tv_subtitle);
        checkRow = root.findViewById(R.id.ll_check);
        check = root.findViewById(R.id.cb_check);
        checkText = root.findViewById(R.id.tv_check);
        positive = root.findViewById(R.id.tv_positive);
        negative = root.findViewById(R.id.tv_negative);
        // One listener serves all three clickable views. It reads the variable at click time, so a
        // view model set after construction is used, and taps made before any is set do nothing.
        View.OnClickListener click = v -> {
            CommonDialogViewModel vm = getVariable(145);
            if (vm != null) {
                vm.onClick(v);
            }
        };
        checkRow.setOnClickListener(click);
        positive.setOnClickListener(click);
        negative.setOnClickListener(click);
    }

    @Override
    protected void executeBindings() {
        CommonDialogViewModel vm = getVariable(145);
        if (vm == null) {
            // With no view model bound, the views keep whatever they showed before.
            return;
        }
        updateLiveDataRegistration(0, vm.getTitleText());
        updateLiveDataRegistration(1, vm.getSubtitleText());
        updateLiveDataRegistration(2, vm.getPositiveText());
        updateLiveDataRegistration(3, vm.getNegativeText());
        updateLiveDataRegistration(4, vm.getCheckText());
        updateLiveDataRegistration(5, vm.getCheckedState());
        title.setText(vm.getTitleText().getValue());
        subtitle.setText(vm.getSubtitleText().getValue());
        positive.setText(vm.getPositiveText().getValue());
        negative.setText(vm.getNegativeText().getValue());
        String checkLabel = vm.getCheckText().getValue();
        // A null or empty check text hides the whole row: "" gives GONE, while any non-empty label
        // gives VISIBLE.
        checkRow.setVisibility(checkLabel == null || checkLabel.isEmpty() ? View.GONE : View.VISIBLE);
        checkText.setText(checkLabel);
        // A null checked state counts as unchecked.
        check.setChecked(Boolean.TRUE.equals(vm.getCheckedState().getValue()));
    }
}
