package toolbar_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_default_toolbar (R.layout.layout_default_toolbar); it binds no views or variables.
 */
public class DefaultToolbarBinding extends ViewDataBinding {
    public DefaultToolbarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
