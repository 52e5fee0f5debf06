package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_base_setting_item (R.layout.layout_base_setting_item); it binds no views or variables.
 */
public class LayoutBaseSettingItemBinding extends ViewDataBinding {
    public LayoutBaseSettingItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
