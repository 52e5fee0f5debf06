/*
 * Binds the debug settings page. The switch shows the view model's debug-enabled LiveData,
 * observed in slot 0, and a click on it asks the view model to toggle that value. The number field
 * flows one way, each edit into the input LiveData, and is never filled from the view model. Save
 * hands its view to saveInputValue.
 */
package settingsbinding;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.altezo.official.module.settings_impl.debug.DebugSettingsViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_debug_settings: the debug page's bar, its debug switch and the number it saves. */
public class FragmentDebugSettingsBinding extends SettingsPageBinding {

    public final CompoundButton debugSwitch;
    public final EditText number;
    public final Button save;

    public FragmentDebugSettingsBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
        debugSwitch = root.findViewById(R.id.debug_switch);
        number = root.findViewById(R.id.debug_number);
        save = root.findViewById(R.id.debug_save);
        // A click listener, not a checked-change one: the view model owns the state, and the
        // setChecked in executeBindings fires no click, so it starts no second toggle.
        debugSwitch.setOnClickListener(v -> {
            DebugSettingsViewModel vm = getVariable(VM);
            if (vm != null) {
                vm.toggleDebugEnabled();
            }
        });
        onTextChanged(number, text -> {
            DebugSettingsViewModel vm = getVariable(VM);
            if (vm != null) {
                vm.getInputValueLiveData().setValue(text);
            }
        });
        save.setOnClickListener(v -> {
            DebugSettingsViewModel vm = getVariable(VM);
            if (vm != null) {
                vm.saveInputValue(v);
            }
        });
    }

    @Override
    protected void executeBindings() {
        DebugSettingsViewModel vm = getVariable(VM);
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getDebugEnabledLiveData());
        bindTitle(vm.getTitleRes());
        // A null value shows as off.
        debugSwitch.setChecked(Boolean.TRUE.equals(vm.getDebugEnabledLiveData().getValue()));
    }
}
