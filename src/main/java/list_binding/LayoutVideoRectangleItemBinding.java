package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_video_rectangle_item (R.layout.j3); it binds no views or variables.
 */
public class LayoutVideoRectangleItemBinding extends ViewDataBinding {
    public LayoutVideoRectangleItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
