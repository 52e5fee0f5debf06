package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_mini_browser_tool_bar (R.layout.e6), which no page shows. */
public class LayoutMiniBrowserToolBarBinding extends ViewDataBinding {

    public LayoutMiniBrowserToolBarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
