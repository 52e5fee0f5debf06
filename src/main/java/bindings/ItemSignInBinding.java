package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_sign_in (R.layout.item_sign_in); it binds no views or variables.
 */
public class ItemSignInBinding extends ViewDataBinding {
    public ItemSignInBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
