package settingsbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_text_item: a settings row. */
public class LayoutTextItemBinding extends SettingsRowBinding {
    public LayoutTextItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
