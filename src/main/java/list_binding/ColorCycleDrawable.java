package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_channel_small_item (R.layout.z5); it binds no views or variables.
 */
public class ColorCycleDrawable extends ViewDataBinding {
    public ColorCycleDrawable(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
