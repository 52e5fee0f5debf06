package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_inserted_video_two_column (R.layout.o8); it binds no views or variables.
 */
public class LayoutInsertedVideoTwoColumnBinding extends ViewDataBinding {
    public LayoutInsertedVideoTwoColumnBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
