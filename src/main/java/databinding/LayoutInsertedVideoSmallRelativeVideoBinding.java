package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_inserted_video_small_relative_video (R.layout.o7); it binds no views or variables.
 */
public class LayoutInsertedVideoSmallRelativeVideoBinding extends ViewDataBinding {
    public LayoutInsertedVideoSmallRelativeVideoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
