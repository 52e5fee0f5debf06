package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout widget_coins_invite_milestone_reward_view, as the fission module's mapper names it. */
public class WidgetCoinsInviteMilestoneRewardViewBinding extends MilestoneRewardViewBinding {

    public WidgetCoinsInviteMilestoneRewardViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
