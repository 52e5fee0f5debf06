/*
 * Binds the config info page: its title, and the filter and search fields, whose text flows into
 * the view model's two MutableLiveData. Both fields share write() for the way in and show() for
 * the way out. No LiveData is registered (zero local fields), so changes in the view model reach
 * the fields only when executeBindings runs again.
 */
package settingsbinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.altezo.official.module.settings_impl.debug.config.info.ConfigInfoViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_config_info: the group filter and the search text (both ways) over the list. */
public class FragmentConfigInfoBinding extends SettingsPageBinding {

    public final EditText filter;
    public final EditText search;
    public final RecyclerView recyclerView;

    public FragmentConfigInfoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        filter = root.findViewById(R.id.config_filter);
        search = root.findViewById(R.id.config_search);
        recyclerView = root.findViewById(R.id.recyclerView);
        onTextChanged(filter, text -> write(true, text));
        onTextChanged(search, text -> write(false, text));
    }

    /**
     * isFilter picks the LiveData; an equal value is not set again, so its observers see no repeat
     * of the same text.
     */
    private void write(boolean isFilter, String text) {
        ConfigInfoViewModel vm = getVariable(VM);
        if (vm != null) {
            MutableLiveData<String> field = isFilter ? vm.getFilterText() : vm.getSearchText();
            if (!text.equals(field.getValue())) {
                field.setValue(text);
            }
        }
    }

    @Override
    protected void executeBindings() {
        ConfigInfoViewModel vm = getVariable(VM);
        if (vm != null) {
            bindTitle(vm.getTitleRes());
            show(filter, vm.getFilterText().getValue());
            show(search, vm.getSearchText().getValue());
        }
    }

    /**
     * A null value leaves the field as it is; an equal one is skipped so the cursor stays put and
     * the watcher does not fire.
     */
    private static void show(EditText view, String text) {
        if (text != null && !text.equals(view.getText().toString())) {
            view.setText(text);
        }
    }
}
