package settingsbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_value_item: a settings row. */
public class LayoutValueItemBinding extends SettingsRowBinding {
    public LayoutValueItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
