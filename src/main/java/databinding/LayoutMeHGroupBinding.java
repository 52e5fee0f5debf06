package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_me_h_group (R.layout.e4); it binds no views or variables. */
public class LayoutMeHGroupBinding extends ViewDataBinding {
    public LayoutMeHGroupBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
