package feedback_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_copy_form_success_result (R.layout.wv); it binds no views or variables. */
public class LayoutCopyFormSuccessResultBinding extends ViewDataBinding {
    public LayoutCopyFormSuccessResultBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
