package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_loading_view (R.layout.et); it binds no views or variables.
 */
public class LayoutLoadingViewBinding extends ViewDataBinding {

    public LayoutLoadingViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
