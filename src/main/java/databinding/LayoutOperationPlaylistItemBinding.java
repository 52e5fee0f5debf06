/*
 * Turns the inflated root view into a data binding, passing zero as the local field count so no
 * observable field is registered.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_operation_playlist_item, which binds nothing. */
public class LayoutOperationPlaylistItemBinding extends ViewDataBinding {

    public LayoutOperationPlaylistItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
