/*
 * Binds the options page: the title from the view model, and the list adapter kept in step with
 * two observed LiveData, the items in slot 0 and the selected index in slot 1.
 */
package settingsbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.altezo.official.module.settings_impl.options.OptionsViewModel;
import com.altezo.official.page.list_frame.JsonLogger;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_options: the options of one setting in the page's list, the changed
 * one redrawn.
 */
public class FragmentOptionsBinding extends SettingsPageBinding {

    public final RecyclerView recyclerView;

    public FragmentOptionsBinding(DataBindingComponent component, View root) {
        super(component, root, 2);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    protected void executeBindings() {
        OptionsViewModel vm = getVariable(VM);
        if (vm == null) {
            return;
        }
        bindTitle(vm.getTitleRes());
        updateLiveDataRegistration(0, vm.getItemsLiveData());
        updateLiveDataRegistration(1, vm.getSelectedIndexLiveData());
        // Nothing happens until the RecyclerView holds a JsonLogger.ListFrameAdapter. A list
        // instance other than the adapter's (compared by reference) is submitted whole. The same
        // instance means only the selection moved, so just the row at the current index is
        // notified: with list L unchanged and the index set to 3, only row 3 is redrawn.
        if (recyclerView.getAdapter() instanceof JsonLogger.ListFrameAdapter) {
            JsonLogger.ListFrameAdapter adapter = (JsonLogger.ListFrameAdapter) recyclerView.getAdapter();
            if (adapter.getItems() != vm.getItemsLiveData().getValue()) {
                adapter.submit(vm.getItemsLiveData().getValue());
            } else if (vm.getSelectedIndexLiveData().getValue() != null) {
                adapter.notifyItemChanged(vm.getSelectedIndexLiveData().getValue());
            }
        }
    }
}
