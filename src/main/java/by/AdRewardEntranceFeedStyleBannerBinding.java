package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_reward_entrance_feed_style_banner: it binds no views. */
public class AdRewardEntranceFeedStyleBannerBinding extends ViewDataBinding {
    public AdRewardEntranceFeedStyleBannerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
