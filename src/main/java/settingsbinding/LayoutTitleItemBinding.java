package settingsbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_title_item; it binds no views or variables.
 */
public class LayoutTitleItemBinding extends ViewDataBinding {
    public LayoutTitleItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
