package settingsbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_setting_entrance_page; it binds no views or variables.
 */
public class LayoutSettingEntrancePageBinding extends ViewDataBinding {
    public LayoutSettingEntrancePageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
