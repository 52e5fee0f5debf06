package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout widget_coins_invite_milestone_progress_bar. */
public class WidgetCoinsInviteMilestoneProgressBarBinding extends ViewDataBinding {

    public WidgetCoinsInviteMilestoneProgressBarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
