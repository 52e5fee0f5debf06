package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_shorts_big_card_item (R.layout.ja); it binds no views or variables.
 */
public class LayoutShortsBigCardItemBinding extends ViewDataBinding {
    public LayoutShortsBigCardItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
