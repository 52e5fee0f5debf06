package settingsbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_edit_item: a settings row. */
public class LayoutEditItemBinding extends SettingsRowBinding {
    public LayoutEditItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
