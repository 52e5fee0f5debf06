package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_channel_old_item (R.layout.z4); it binds no views or variables.
 */
public class ShareMyselfDataSource extends ViewDataBinding {
    public ShareMyselfDataSource(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
