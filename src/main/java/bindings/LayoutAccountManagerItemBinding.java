package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_account_manager_item (R.layout.zx); it binds no views or variables. */
public class LayoutAccountManagerItemBinding extends ViewDataBinding {
    public LayoutAccountManagerItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
