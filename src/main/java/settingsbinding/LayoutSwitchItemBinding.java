package settingsbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_switch_item: a settings row. */
public class LayoutSwitchItemBinding extends SettingsRowBinding {
    public LayoutSwitchItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
