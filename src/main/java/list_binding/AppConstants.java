package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_channel_two_column_item (R.layout.z6); it binds no views or variables.
 */
public class AppConstants extends ViewDataBinding {
    public AppConstants(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
