/*
 * Binds only the title of a settings list page from an AbstractSettingsViewModel; the RecyclerView
 * is looked up for the page to fill, and with zero local fields nothing is observed.
 */
package settingsbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.altezo.official.module.settings_impl.AbstractSettingsViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_general_settings: a settings list page; its page sets the list. */
public class FragmentGeneralSettingsBinding extends SettingsPageBinding {

    public final RecyclerView recyclerView;

    public FragmentGeneralSettingsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    protected void executeBindings() {
        AbstractSettingsViewModel vm = getVariable(VM);
        if (vm != null) {
            bindTitle(vm.getTitleRes());
        }
    }
}
