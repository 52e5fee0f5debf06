package feedback_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_copy_form_title_item (R.layout.wn); it binds no views or variables. */
public class LayoutCopyFormTitleItemBinding extends ViewDataBinding {
    public LayoutCopyFormTitleItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
