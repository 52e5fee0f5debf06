/*
 * Shows one option's description and check icon from the item under SettingsRowBinding.ITEM. A tap
 * passes that item to the OptionsViewModel under SettingsPageBinding.VM, which decides what is
 * picked. Nothing is observed, so the check mark changes only when executeBindings runs again.
 */
package settingsbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.settings_impl.options.OptionsViewModel;
import com.altezo.official.module.settings_impl.options.SettingsDebugItem;
import com.tornero.altezo.official.R;

/** Binding of layout layout_options_item: one option (variable 75) with its check mark; a tap picks it. */
public class LayoutOptionsItemBinding extends ViewDataBinding {

    public final TextView text;
    public final ImageView check;

    public LayoutOptionsItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        text = root.findViewById(R.id.option_text);
        check = root.findViewById(R.id.option_check);
        root.setOnClickListener(v -> {
            OptionsViewModel vm = getVariable(SettingsPageBinding.VM);
            if (vm != null) {
                vm.onOptionClicked(v, getVariable(SettingsRowBinding.ITEM));
            }
        });
    }

    @Override
    protected void executeBindings() {
        SettingsDebugItem item = getVariable(SettingsRowBinding.ITEM);
        if (item != null) {
            text.setText(item.getDesc());
            // getCheckIcon gives a drawable resource id; a null item leaves the text and icon as
            // they were last shown.
            check.setImageResource(item.getCheckIcon());
        }
    }
}
