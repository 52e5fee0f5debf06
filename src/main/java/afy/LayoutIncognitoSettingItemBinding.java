/*
 * Wraps the inflated root view as a data binding that tracks no observable fields and exposes no
 * child views.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_coins_redeem_result. */
public class LayoutIncognitoSettingItemBinding extends ViewDataBinding {

    public LayoutIncognitoSettingItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
