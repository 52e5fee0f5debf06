/*
 * Exposes no child views or variables; it only wraps the given root view and observes no data
 * fields.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_coins_enter_fans_code. */
public class AppConstants extends ViewDataBinding {

    public AppConstants(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
