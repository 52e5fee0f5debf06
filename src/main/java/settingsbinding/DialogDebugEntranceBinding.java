/*
 * Ties the debug entrance dialog's password field to the view model's input LiveData in both
 * directions and sends the confirm button to confirmInput(). Typing goes through the shared text
 * watcher into the LiveData. That LiveData is observed in slot 0, so each change reruns
 * executeBindings, which writes back into the field only when the two texts differ.
 */
package settingsbinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.altezo.official.module.settings_impl.debug.entrance.DebugEntranceViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout dialog_debug_entrance: the password field, two-way on the view model's
 * (variable 145) input, and the confirm button, which calls confirmInput().
 */
public class DialogDebugEntranceBinding extends ViewDataBinding {

    public final EditText password;

    public DialogDebugEntranceBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
        password = root.findViewById(R.id.debug_password);
        SettingsPageBinding.onTextChanged(password, text -> {
            DebugEntranceViewModel vm = getVariable(145);
            // The equality check ends the loop: setText in executeBindings fires this watcher with
            // the text the view model already holds, so nothing is written back.
            if (vm != null && !text.equals(vm.getInput().getValue())) {
                vm.getInput().setValue(text);
            }
        });
        root.findViewById(R.id.debug_confirm).setOnClickListener(v -> {
            DebugEntranceViewModel vm = getVariable(145);
            if (vm != null) {
                vm.confirmInput();
            }
        });
    }

    @Override
    protected void executeBindings() {
        DebugEntranceViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getInput());
        String input = vm.getInput().getValue();
        if (input != null && !input.equals(password.getText().toString())) {
            password.setText(input);
        }
    }
}
