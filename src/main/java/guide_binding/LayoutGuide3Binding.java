package guide_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_guide_3, the guide's page 3: it binds nothing. */
public class LayoutGuide3Binding extends ViewDataBinding {

    public LayoutGuide3Binding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
