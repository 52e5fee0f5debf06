/*
 * Holds the inflated root as a data binding object, with zero passed to the superclass as the
 * count of observable fields it tracks.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_operation_channel_item, which binds nothing. */
public class LayoutOperationChannelItemBinding extends ViewDataBinding {

    public LayoutOperationChannelItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
