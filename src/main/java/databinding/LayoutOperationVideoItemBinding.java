/*
 * Wraps the inflated root in a data binding object with no observable fields, because the count
 * handed to the superclass is zero.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_operation_video_item, which binds nothing. */
public class LayoutOperationVideoItemBinding extends ViewDataBinding {

    public LayoutOperationVideoItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
