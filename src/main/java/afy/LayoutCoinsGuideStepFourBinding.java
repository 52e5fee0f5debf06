/*
 * Wraps the inflated root view as a data binding that tracks no observable fields and exposes no
 * child views.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_coins_guide_step_four. */
public class LayoutCoinsGuideStepFourBinding extends ViewDataBinding {

    public LayoutCoinsGuideStepFourBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
