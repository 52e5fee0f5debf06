package settingsbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_button_item; it binds no views or variables.
 */
public class LayoutButtonItemBinding extends ViewDataBinding {
    public LayoutButtonItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
