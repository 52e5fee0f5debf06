package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_error_view (R.layout.w9); it binds no views or variables.
 */
public class LayoutErrorViewBinding extends ViewDataBinding {

    public LayoutErrorViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
