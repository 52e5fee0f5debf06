package settingsbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.altezo.official.module.settings_impl.main.MainSettingsViewModel;

/** Binding of layout fragment_main_settings: the bar of the main settings; each tap on the title is counted. */
public class FragmentMainSettingsBinding extends SettingsPageBinding {

    public FragmentMainSettingsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        title.setOnClickListener(v -> {
            MainSettingsViewModel vm = getVariable(VM);
            if (vm != null) {
                vm.onClick(v);
            }
        });
    }

    @Override
    protected void executeBindings() {
        MainSettingsViewModel vm = getVariable(VM);
        if (vm != null) {
            bindTitle(vm.getTitleRes());
        }
    }
}
