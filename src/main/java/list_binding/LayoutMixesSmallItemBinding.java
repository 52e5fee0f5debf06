package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_mixes_small_item (R.layout.mi); it binds no views or variables.
 */
public class LayoutMixesSmallItemBinding extends ViewDataBinding {
    public LayoutMixesSmallItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
