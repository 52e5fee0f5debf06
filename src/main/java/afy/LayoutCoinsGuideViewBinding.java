package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_coins_guide_view. */
public class LayoutCoinsGuideViewBinding extends ViewDataBinding {

    public LayoutCoinsGuideViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
