package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_item_multi_compat_native_small: its root is the ad card, which finds its own views. */
public class AdItemMultiCompatNativeSmallBinding extends ViewDataBinding {
    public AdItemMultiCompatNativeSmallBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
