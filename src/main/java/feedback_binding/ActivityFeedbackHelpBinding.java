package feedback_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_feedback_help (R.layout.az): the host of the feedback pages' nav graph. */
public class ActivityFeedbackHelpBinding extends ViewDataBinding {
    public ActivityFeedbackHelpBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
