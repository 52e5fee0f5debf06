package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_video_two_column_item (R.layout.j5); it binds no views or variables.
 */
public class LayoutVideoTwoColumnItemBinding extends ViewDataBinding {
    public LayoutVideoTwoColumnItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
