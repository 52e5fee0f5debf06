package feedback_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_feedback_toolbar (R.layout.or); it binds no views or variables. */
public class LayoutFeedbackToolbarBinding extends ViewDataBinding {
    public LayoutFeedbackToolbarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
