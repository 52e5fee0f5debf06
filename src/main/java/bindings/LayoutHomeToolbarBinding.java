package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_home_toolbar (R.layout.layout_home_toolbar); it binds no views or variables.
 */
public class LayoutHomeToolbarBinding extends ViewDataBinding {
    public LayoutHomeToolbarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
