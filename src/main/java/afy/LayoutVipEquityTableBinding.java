/*
 * Wraps the inflated root view in a data binding with zero observable fields and no view
 * references.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_vip_equity_table. */
public class LayoutVipEquityTableBinding extends ViewDataBinding {

    public LayoutVipEquityTableBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
