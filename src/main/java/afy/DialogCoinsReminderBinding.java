/*
 * Wraps the inflated root view in a data binding with zero observable fields and no view
 * references.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_coins_reminder. */
public class DialogCoinsReminderBinding extends ViewDataBinding {

    public DialogCoinsReminderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
