package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_mixes_two_column_item (R.layout.md); it binds no views or variables.
 */
public class LayoutMixesTwoColumnItemBinding extends ViewDataBinding {
    public LayoutMixesTwoColumnItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
