package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout widget_coins_invite_milestone_reward_view. */
public class WidgetCoinsInviteMilestoneRewardViewBinding extends ViewDataBinding {

    public WidgetCoinsInviteMilestoneRewardViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
