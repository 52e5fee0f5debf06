package guide_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_guide_2, the guide's page 2: it binds nothing. */
public class LayoutGuide2Binding extends ViewDataBinding {

    public LayoutGuide2Binding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
