package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_sign_out (R.layout.item_sign_out); it binds no views or variables.
 */
public class ItemSignOutBinding extends ViewDataBinding {
    public ItemSignOutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
