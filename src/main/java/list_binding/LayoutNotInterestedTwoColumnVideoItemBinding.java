package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_not_interested_two_column_video_item (R.layout.ua); it binds no views or variables.
 */
public class LayoutNotInterestedTwoColumnVideoItemBinding extends ViewDataBinding {
    public LayoutNotInterestedTwoColumnVideoItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
