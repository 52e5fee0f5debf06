/*
 * Wraps the inflated root view in a data binding with zero observable fields and no view
 * references.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_coins_account_bind_inquiry. */
public class ShareMyselfDataSource extends ViewDataBinding {

    public ShareMyselfDataSource(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
