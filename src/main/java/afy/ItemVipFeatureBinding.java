/*
 * Holds an inflated root view as a data binding that tracks no observable fields and binds no
 * views.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_vip_feature. */
public class ItemVipFeatureBinding extends ViewDataBinding {

    public ItemVipFeatureBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
