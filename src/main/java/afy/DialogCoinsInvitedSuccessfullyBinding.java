/*
 * Wraps the inflated root view as a data binding that tracks no observable fields and exposes no
 * child views at all.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_coins_invited_successfully. */
public class DialogCoinsInvitedSuccessfullyBinding extends ViewDataBinding {

    public DialogCoinsInvitedSuccessfullyBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
