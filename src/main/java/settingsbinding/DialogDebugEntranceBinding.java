package settingsbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_debug_entrance; it binds no views or variables.
 */
public class DialogDebugEntranceBinding extends ViewDataBinding {
    public DialogDebugEntranceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
