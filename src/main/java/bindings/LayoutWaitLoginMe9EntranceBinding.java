package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_wait_login_me9_entrance (R.layout.ga); it binds no views or variables. */
public class LayoutWaitLoginMe9EntranceBinding extends ViewDataBinding {
    public LayoutWaitLoginMe9EntranceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
