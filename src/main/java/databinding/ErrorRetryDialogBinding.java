package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout error_retry_dialog, which the app module's mapper names and no page shows. */
public class ErrorRetryDialogBinding extends ViewDataBinding {

    public ErrorRetryDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
