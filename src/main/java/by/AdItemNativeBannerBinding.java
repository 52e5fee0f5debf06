package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_item_native_banner: it binds no views. */
public class AdItemNativeBannerBinding extends ViewDataBinding {
    public AdItemNativeBannerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
