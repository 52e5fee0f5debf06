/*
 * Gives the inflated root its data binding object; the superclass gets zero observable fields, so
 * nothing here is tracked for changes.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_operation_mixes_item, which binds nothing. */
public class LayoutOperationMixesItemBinding extends ViewDataBinding {

    public LayoutOperationMixesItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
