/*
 * Finds the exit ad and its two buttons. On each rebind it wires the buttons to the model read
 * from variable 145: close goes to onCloseClick and exit to onExitClick.
 */
package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.ad.ad_sdk.ui.NativeAdLayout;
import com.altezo.official.ad.adbusiness.exit.ExitViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout app_exit_ad_layout: the exit ad, and the buttons that go to the page's model (variable 145). */
public class AppExitAdLayoutBinding extends ViewDataBinding {
    public final NativeAdLayout nativeAdLayout;
    public final View exitClose;
    public final View exitApp;

    public AppExitAdLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        nativeAdLayout = root.findViewById(R.id.native_ad_layout);
        exitClose = root.findViewById(R.id.exit_close);
        exitApp = root.findViewById(R.id.exit_app);
    }

    @Override
    protected void executeBindings() {
        ExitViewModel vm = getVariable(145);
        // With no model, both listeners are set to null, so taps do nothing instead of reaching a
        // model from an earlier bind.
        exitClose.setOnClickListener(vm == null ? null : vm::onCloseClick);
        exitApp.setOnClickListener(vm == null ? null : vm::onExitClick);
    }
}
