/*
 * Holds an inflated root view as a data binding that tracks no observable fields and binds no
 * views.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_coins_checked_in. */
public class ColorCycleDrawable extends ViewDataBinding {

    public ColorCycleDrawable(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
