package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_me_9_group (R.layout.e0); it binds no views or variables. */
public class LayoutMe9GroupBinding extends ViewDataBinding {
    public LayoutMe9GroupBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
