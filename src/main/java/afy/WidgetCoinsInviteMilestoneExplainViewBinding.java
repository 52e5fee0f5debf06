package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout widget_coins_invite_milestone_explain_view, as the fission module's mapper names it. */
public class WidgetCoinsInviteMilestoneExplainViewBinding extends MilestoneExplainViewBinding {

    public WidgetCoinsInviteMilestoneExplainViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
