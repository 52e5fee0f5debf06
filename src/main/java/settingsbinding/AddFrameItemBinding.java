/*
 * Binds a list row's title from its item and sends taps on the row to the page's view model.
 * Subclasses only say which string resource of the item is the title. The item is read under
 * SettingsRowBinding.ITEM and the view model under SettingsPageBinding.VM.
 */
package settingsbinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.page.for_add_frame.AddFrameBinder;
import com.tornero.altezo.official.R;

/** An item of a page framed by PageAddFrameHost (variable 75) with its title; a tap goes to the page's view model. */
public abstract class AddFrameItemBinding<T> extends ViewDataBinding {

    public final TextView title;

    protected AddFrameItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        title = root.findViewById(R.id.settings_item_title);
        // Both variables are looked up at tap time, so a row rebound to another item reports the
        // new one; with no view model set, the tap is dropped.
        root.setOnClickListener(v -> {
            AddFrameBinder<T> vm = getVariable(SettingsPageBinding.VM);
            if (vm != null) {
                vm.onItemClick(v, getVariable(SettingsRowBinding.ITEM));
            }
        });
    }

    protected abstract int titleOf(T item);

    @Override
    protected void executeBindings() {
        T item = getVariable(SettingsRowBinding.ITEM);
        if (item != null) {
            // titleOf gives a string resource id; with a null item the title keeps the text it
            // last showed.
            title.setText(titleOf(item));
        }
    }
}
