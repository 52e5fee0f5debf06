package guide_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_guide_1, the guide's page 1: it binds nothing. */
public class LayoutGuide1Binding extends ViewDataBinding {

    public LayoutGuide1Binding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
