package settingsbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_folder_item; it binds no views or variables.
 */
public class LayoutFolderItemBinding extends ViewDataBinding {
    public LayoutFolderItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
