package for_add_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_for_add_demo_item (R.layout.oz); it binds no views or variables.
 */
public class ShareMyselfDataSource extends ViewDataBinding {
    public ShareMyselfDataSource(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
