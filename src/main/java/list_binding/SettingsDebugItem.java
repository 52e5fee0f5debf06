package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_base_list (R.layout.qw); it binds no views or variables.
 */
public class SettingsDebugItem extends ViewDataBinding {
    public SettingsDebugItem(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
