/*
 * Wraps the root of the inflated horizontal layout in a data binding whose local field count is
 * zero, so no observable value is watched.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_operation_horizontal_group, which binds nothing. */
public class LayoutOperationHorizontalGroupBinding extends ViewDataBinding {

    public LayoutOperationHorizontalGroupBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
