/*
 * Wraps the inflated root view as a data binding that tracks no observable fields and exposes no
 * child views.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_coins_check_in_item. */
public class LayoutCoinsCheckInItemBinding extends ViewDataBinding {

    public LayoutCoinsCheckInItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
