package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_not_interested_two_column_mixes_item (R.layout.m9); it binds no views or variables.
 */
public class LayoutIncognitoSettingItemBinding extends ViewDataBinding {
    public LayoutIncognitoSettingItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
