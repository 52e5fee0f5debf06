package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_coins_guide_step_five. */
public class LayoutCoinsGuideStepFiveBinding extends ViewDataBinding {

    public LayoutCoinsGuideStepFiveBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
