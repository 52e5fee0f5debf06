package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout widget_coins_invite_milestone_explain_view. */
public class WidgetCoinsInviteMilestoneExplainViewBinding extends ViewDataBinding {

    public WidgetCoinsInviteMilestoneExplainViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
