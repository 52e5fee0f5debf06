package feedback_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_copy_form_file_item (R.layout.ws); it binds no views or variables. */
public class LayoutCopyFormFileItemBinding extends ViewDataBinding {
    public LayoutCopyFormFileItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
