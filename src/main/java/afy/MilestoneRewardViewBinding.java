/*
 * Exposes the reward view's text and background image, both found by id under the root when
 * constructed.
 */
package afy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout widget_coins_invite_milestone_reward_view. */
public class MilestoneRewardViewBinding extends ViewDataBinding {

    public final TextView rewardTv;
    public final ImageView rewardBackgroundIv;

    public MilestoneRewardViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // A missing id leaves the field null; a view of another class under the id throws
        // ClassCastException.
        rewardTv = root.findViewById(R.id.reward_tv);
        rewardBackgroundIv = root.findViewById(R.id.reward_background_iv);
    }
}
