/*
 * Wraps the inflated root view as a data binding that tracks no observable fields and exposes no
 * child views.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout vs_coins_inquiry_force_title_area. */
public class VsCoinsInquiryForceTitleAreaBinding extends ViewDataBinding {

    public VsCoinsInquiryForceTitleAreaBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
