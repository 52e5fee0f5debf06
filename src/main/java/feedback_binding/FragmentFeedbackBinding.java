/*
 * Adds the feedback menu's bar to the list binding it extends. The constructor finds back and
 * title and sends back clicks to the hosting activity's back handling. executeBindings sets the
 * title from the view model's string resource id.
 */
package feedback_binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.altezo.official.module.feedback_impl.page.feedback.FeedbackActions;
import com.tornero.altezo.official.R;

import util.ActivityUtils;

/** Binding of layout fragment_feedback (R.layout.pr): the menu's bar (title of variable 145, back) and list. */
public class FragmentFeedbackBinding extends feedbackbinding.FragmentFeedbackBinding {

    public final Button back;
    public final TextView title;

    public FragmentFeedbackBinding(DataBindingComponent component, View root) {
        super(component, root);
        back = root.findViewById(R.id.feedback_back);
        title = root.findViewById(R.id.feedback_title);
        back.setOnClickListener(v -> ActivityUtils.findActivity(v.getContext()).onBackPressed());
    }

    @Override
    protected void executeBindings() {
        FeedbackActions vm = getVariable(145);
        // With no view model set, the title keeps the text the layout gives it.
        if (vm != null) {
            title.setText(vm.getTitleResId());
        }
    }
}
