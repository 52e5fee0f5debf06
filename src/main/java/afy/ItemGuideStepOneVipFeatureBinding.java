/*
 * Wraps the inflated root view as a data binding that tracks no observable fields and exposes no
 * child views.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_guide_step_one_vip_feature. */
public class ItemGuideStepOneVipFeatureBinding extends ViewDataBinding {

    public ItemGuideStepOneVipFeatureBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
