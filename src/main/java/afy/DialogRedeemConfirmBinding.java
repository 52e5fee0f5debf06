/*
 * Wraps the inflated root view in a data binding with zero observable fields and no view
 * references.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_redeem_confirm. */
public class DialogRedeemConfirmBinding extends ViewDataBinding {

    public DialogRedeemConfirmBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
