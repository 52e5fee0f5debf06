package dialog_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_common_dialog (R.layout.q3); it binds no views or variables.
 */
public class SettingsDebugItem extends ViewDataBinding {
    public SettingsDebugItem(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
