/*
 * Wraps the inflated root view in a data binding with zero observable fields and no view
 * references.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_coins_entrance. */
public class FragmentCoinsEntranceBinding extends ViewDataBinding {

    public FragmentCoinsEntranceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
