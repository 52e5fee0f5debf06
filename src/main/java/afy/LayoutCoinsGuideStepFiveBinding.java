/*
 * Passes the component and root to GetRewardStepBinding's constructor unchanged, adding no fields
 * or bindings of its own.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import databinding.GetRewardStepBinding;

/** Binding of layout layout_coins_guide_step_five. */
public class LayoutCoinsGuideStepFiveBinding extends GetRewardStepBinding {

    public LayoutCoinsGuideStepFiveBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
