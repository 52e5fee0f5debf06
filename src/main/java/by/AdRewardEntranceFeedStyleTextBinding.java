package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_reward_entrance_feed_style_text: it binds no views. */
public class AdRewardEntranceFeedStyleTextBinding extends ViewDataBinding {
    public AdRewardEntranceFeedStyleTextBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
