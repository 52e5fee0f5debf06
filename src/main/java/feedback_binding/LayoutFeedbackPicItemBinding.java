package feedback_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_feedback_pic_item (R.layout.od); it binds no views or variables. */
public class LayoutFeedbackPicItemBinding extends ViewDataBinding {
    public LayoutFeedbackPicItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
