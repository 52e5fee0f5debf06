package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_video_feed_item (R.layout.j1); it binds no views or variables.
 */
public class LayoutVideoFeedItemBinding extends ViewDataBinding {
    public LayoutVideoFeedItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
