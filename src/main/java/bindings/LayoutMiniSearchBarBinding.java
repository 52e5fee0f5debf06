package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_mini_search_bar (R.layout.layout_mini_search_bar); it binds no views or variables.
 */
public class LayoutMiniSearchBarBinding extends ViewDataBinding {
    public LayoutMiniSearchBarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
