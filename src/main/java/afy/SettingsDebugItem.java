package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.ActivityCoinBinding;

/** Binding of layout activity_coin, as the fission module's mapper names it. */
public class SettingsDebugItem extends ActivityCoinBinding {

    public SettingsDebugItem(DataBindingComponent component, View root) {
        super(component, root);
    }
}
