/*
 * Base for settings list rows: it reads the IItemBean under ITEM and fills the title, the value
 * text and the switch. Each is filled only if the row's layout has that view, since findViewById
 * gives null for an absent id. Subclasses only pass the constructor along. Nothing is observed, so
 * a row shows new item state after an explicit rebind, as SettingsBeanItem does.
 */
package settingsbinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.settings_impl.bean.IItemBean;
import com.tornero.altezo.official.R;

/**
 * A row of a settings list (variable 75, its item): its title, its value (the chosen option's
 * description, or the text it holds, or else its summary) and its switch.
 */
public abstract class SettingsRowBinding extends ViewDataBinding {

    public static final int ITEM = 75;

    public final TextView title;
    public final TextView value;
    public final CompoundButton switchView;

    protected SettingsRowBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        title = root.findViewById(R.id.settings_item_title);
        value = root.findViewById(R.id.settings_item_value);
        switchView = root.findViewById(R.id.settings_item_switch);
    }

    @Override
    protected void executeBindings() {
        IItemBean item = getVariable(ITEM);
        if (item == null) {
            return;
        }
        if (item.getTitle() != 0) {
            title.setText(item.getTitle());
        }
        if (value != null) {
            // A non-zero descArrayId shows getDesc, else getValue; an empty result falls back to
            // the summary string when there is one. Example: descArrayId 0, value "" and a summary
            // resource show that summary.
            String text = item.getDescArrayId() != 0 ? item.getDesc() : item.getValue();
            if (text.isEmpty() && item.getSummary() != 0) {
                text = getRoot().getContext().getString(item.getSummary());
            }
            value.setText(text);
        }
        if (switchView != null) {
            switchView.setChecked(Boolean.TRUE.equals(item.getSwitch()));
        }
    }
}
