package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_mini_tool_bar (R.layout.layout_mini_tool_bar); it binds no views or variables.
 */
public class LayoutMiniToolBarBinding extends ViewDataBinding {
    public LayoutMiniToolBarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
