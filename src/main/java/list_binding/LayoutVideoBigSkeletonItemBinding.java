package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_video_big_skeleton_item (R.layout.jb); it binds no views or variables.
 */
public class LayoutVideoBigSkeletonItemBinding extends ViewDataBinding {
    public LayoutVideoBigSkeletonItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
