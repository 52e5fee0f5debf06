package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_me_fill (R.layout.e3); it binds no views or variables. */
public class LayoutMeFillBinding extends ViewDataBinding {
    public LayoutMeFillBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
