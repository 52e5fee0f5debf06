package alg;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_search_content_empty_item (R.layout.layout_search_content_empty_item); it binds no views or variables. */
public class LayoutSearchContentEmptyItemBinding extends ViewDataBinding {

    public LayoutSearchContentEmptyItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
