package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_inserted_shorts_error (R.layout.o3); it binds no views or variables.
 */
public class LayoutInsertedShortsErrorBinding extends ViewDataBinding {
    public LayoutInsertedShortsErrorBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
