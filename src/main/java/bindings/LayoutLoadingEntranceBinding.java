package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_loading_entrance (R.layout.es); it binds no views or variables. */
public class LayoutLoadingEntranceBinding extends ViewDataBinding {
    public LayoutLoadingEntranceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
