/*
 * Exposes the explain view's amount text and icon, both found by id under the root once, when the
 * binding is constructed.
 */
package afy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout widget_coins_invite_milestone_explain_view. */
public class MilestoneExplainViewBinding extends ViewDataBinding {

    public final TextView milestoneInvitedAmountTv;
    public final ImageView milestoneIconIv;

    public MilestoneExplainViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Either field is null when the root has no view with that id, and a view of another class
        // throws ClassCastException.
        milestoneInvitedAmountTv = root.findViewById(R.id.milestone_invited_amount_tv);
        milestoneIconIv = root.findViewById(R.id.milestone_icon_iv);
    }
}
