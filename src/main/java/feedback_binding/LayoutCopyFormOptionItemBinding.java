package feedback_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_copy_form_option_item (R.layout.wx); it binds no views or variables. */
public class LayoutCopyFormOptionItemBinding extends ViewDataBinding {
    public LayoutCopyFormOptionItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
