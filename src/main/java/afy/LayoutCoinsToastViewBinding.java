package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_coins_toast_view. */
public class LayoutCoinsToastViewBinding extends ViewDataBinding {

    public LayoutCoinsToastViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
