package featured_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_featured_divider_item (R.layout.oa); it binds no views or variables.
 */
public class FeaturedDividerItemBinding extends ViewDataBinding {
    public FeaturedDividerItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
