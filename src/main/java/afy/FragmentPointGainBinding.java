/*
 * Wraps the inflated root view in a data binding with zero observable fields and no view
 * references.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_point_gain. */
public class FragmentPointGainBinding extends ViewDataBinding {

    public FragmentPointGainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
