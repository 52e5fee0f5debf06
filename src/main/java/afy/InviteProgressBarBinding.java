/*
 * Finds the milestone bar's scroll view, its constraint layout and two plain progress views under
 * the root once, at construction; nothing in this class changes them afterwards.
 */
package afy;

import android.view.View;
import android.view.View;
import android.widget.HorizontalScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout widget_coins_invite_milestone_progress_bar. */
public class InviteProgressBarBinding extends ViewDataBinding {

    public final HorizontalScrollView milestoneScrollView;
    public final ConstraintLayout progressBarLayout;
    public final View milestoneProgress;
    public final View milestoneSecondaryProgress;

    public InviteProgressBarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Each generic findViewById result is cast to its field's type, so a view of another class
        // under that id throws ClassCastException, and a missing id gives null.
        milestoneScrollView = root.findViewById(R.id.milestone_scroll_view);
        progressBarLayout = root.findViewById(R.id.progress_bar_layout);
        milestoneProgress = root.findViewById(R.id.milestone_progress);
        milestoneSecondaryProgress = root.findViewById(R.id.milestone_secondary_progress);
    }
}
