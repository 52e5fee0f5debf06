package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_reward_entrance_pop_style: it binds no views. */
public class AdRewardEntrancePopStyleBinding extends ViewDataBinding {
    public AdRewardEntrancePopStyleBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
