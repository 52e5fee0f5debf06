package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_reward_end_pop_normal: it binds no views. */
public class AdRewardEndPopNormalBinding extends ViewDataBinding {
    public AdRewardEndPopNormalBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
