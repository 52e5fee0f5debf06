/*
 * Wraps the inflated root view as a data binding that tracks no observable fields and exposes no
 * child views.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_coins_toolbar_entrance. */
public class FragmentCoinsToolbarEntranceBinding extends ViewDataBinding {

    public FragmentCoinsToolbarEntranceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
