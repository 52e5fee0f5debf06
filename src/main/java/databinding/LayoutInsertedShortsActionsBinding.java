package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_inserted_shorts_actions (R.layout.o2); it binds no views or variables.
 */
public class LayoutInsertedShortsActionsBinding extends ViewDataBinding {
    public LayoutInsertedShortsActionsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
