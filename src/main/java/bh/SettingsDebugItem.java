package bh;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_ad_splash: the page only hosts the ad flow and binds no views. */
public class SettingsDebugItem extends ViewDataBinding {
    public SettingsDebugItem(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
