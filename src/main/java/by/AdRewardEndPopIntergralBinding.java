package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_reward_end_pop_intergral: it binds no views. */
public class AdRewardEndPopIntergralBinding extends ViewDataBinding {
    public AdRewardEndPopIntergralBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
