package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_activity_home (R.layout.layout_activity_home); it binds no views or variables.
 */
public class LayoutActivityHomeBinding extends ViewDataBinding {
    public LayoutActivityHomeBinding(DataBindingComponent component, View[] roots) {
        super(component, roots[0], 0);
    }
}
