package settingsbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_settings; it binds no views or variables.
 */
public class ActivitySettingsBinding extends ViewDataBinding {
    public ActivitySettingsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
