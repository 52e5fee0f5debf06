package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_video_small_item (R.layout.j4); it binds no views or variables.
 */
public class LayoutVideoSmallItemBinding extends ViewDataBinding {
    public LayoutVideoSmallItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
