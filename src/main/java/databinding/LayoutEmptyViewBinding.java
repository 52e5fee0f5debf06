package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_empty_view (R.layout.w7); it binds no views or variables.
 */
public class LayoutEmptyViewBinding extends ViewDataBinding {

    public LayoutEmptyViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
