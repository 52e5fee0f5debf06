package feedback_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_copy_form_required_item (R.layout.wt); it binds no views or variables. */
public class LayoutCopyFormRequiredItemBinding extends ViewDataBinding {
    public LayoutCopyFormRequiredItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
