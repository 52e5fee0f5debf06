package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_me_toolbar (R.layout.e5); it binds no views or variables. */
public class LayoutMeToolbarBinding extends ViewDataBinding {
    public LayoutMeToolbarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
