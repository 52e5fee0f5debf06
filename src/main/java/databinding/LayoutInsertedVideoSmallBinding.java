package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_inserted_video_small (R.layout.o6); it binds no views or variables.
 */
public class LayoutInsertedVideoSmallBinding extends ViewDataBinding {
    public LayoutInsertedVideoSmallBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
