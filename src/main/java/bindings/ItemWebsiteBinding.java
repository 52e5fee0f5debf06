package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_website (R.layout.item_website); it binds no views or variables.
 */
public class ItemWebsiteBinding extends ViewDataBinding {
    public ItemWebsiteBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
