package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.CoinsFeaturedGuideBinding;

/** Binding of layout layout_coins_guide_view, as the fission module's mapper names it. */
public class LayoutCoinsGuideViewBinding extends CoinsFeaturedGuideBinding {

    public LayoutCoinsGuideViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
