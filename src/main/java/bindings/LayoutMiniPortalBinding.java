package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_mini_portal (R.layout.layout_mini_portal); it binds no views or variables.
 */
public class LayoutMiniPortalBinding extends ViewDataBinding {
    public LayoutMiniPortalBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
