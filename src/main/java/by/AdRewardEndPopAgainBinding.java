package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_reward_end_pop_again: it binds no views. */
public class AdRewardEndPopAgainBinding extends ViewDataBinding {
    public AdRewardEndPopAgainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
