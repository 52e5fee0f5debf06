package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout widget_coins_invite_milestone_progress_bar, as the fission module's mapper names it. */
public class WidgetCoinsInviteMilestoneProgressBarBinding extends InviteProgressBarBinding {

    public WidgetCoinsInviteMilestoneProgressBarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
