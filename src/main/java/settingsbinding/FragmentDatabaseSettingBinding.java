/*
 * Binds the database settings page's title and routes its back control to the view model instead
 * of the activity; the list is only looked up here.
 */
package settingsbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.altezo.official.module.settings_impl.debug.db.DatabaseSettingVideoModel;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_database_setting: the list of the app's databases. */
public class FragmentDatabaseSettingBinding extends SettingsPageBinding {

    public final RecyclerView recyclerView;

    public FragmentDatabaseSettingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * Overrides SettingsPageBinding's back: the press goes to onIconClick, and with no view model
     * set it does nothing.
     */
    @Override
    protected void onBack(View view) {
        DatabaseSettingVideoModel vm = getVariable(VM);
        if (vm != null) {
            vm.onIconClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        DatabaseSettingVideoModel vm = getVariable(VM);
        if (vm != null) {
            bindTitle(vm.getTitleRes());
        }
    }
}
