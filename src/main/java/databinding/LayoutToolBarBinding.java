package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_tool_bar (R.layout.jj); it binds no views or variables.
 */
public class LayoutToolBarBinding extends ViewDataBinding {

    public LayoutToolBarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
