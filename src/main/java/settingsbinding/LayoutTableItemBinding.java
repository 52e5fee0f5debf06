package settingsbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_table_item: a settings row. */
public class LayoutTableItemBinding extends SettingsRowBinding {
    public LayoutTableItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
