package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.CoinsReceiveToastBinding;

/** Binding of layout layout_coins_toast_view, as the fission module's mapper names it (both coins toasts use it). */
public class LayoutCoinsToastViewBinding extends CoinsReceiveToastBinding {

    public LayoutCoinsToastViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
