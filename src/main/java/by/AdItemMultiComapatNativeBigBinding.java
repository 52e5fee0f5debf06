package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_item_multi_comapt_native_big: its root is the ad card, which finds its own views. */
public class AdItemMultiComapatNativeBigBinding extends ViewDataBinding {
    public AdItemMultiComapatNativeBigBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
