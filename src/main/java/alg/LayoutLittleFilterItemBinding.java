package alg;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_little_filter_item (R.layout.layout_little_filter_item); it binds no views or variables. */
public class LayoutLittleFilterItemBinding extends ViewDataBinding {

    public LayoutLittleFilterItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
