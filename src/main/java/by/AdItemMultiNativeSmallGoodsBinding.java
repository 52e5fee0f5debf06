package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_item_multi_native_small_goods: its root is the ad card, which finds its own views. */
public class AdItemMultiNativeSmallGoodsBinding extends ViewDataBinding {
    public AdItemMultiNativeSmallGoodsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
