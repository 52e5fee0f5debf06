package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_incognito_setting_item (R.layout.layout_incognito_setting_item); it binds no views or variables.
 */
public class LayoutIncognitoSettingItemBinding extends ViewDataBinding {
    public LayoutIncognitoSettingItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
