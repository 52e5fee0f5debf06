package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout widget_coins_vip_redeem_dialog_header (R.layout.widget_coins_vip_redeem_dialog_header); it binds no views or variables.
 */
public class WidgetCoinsVipRedeemDialogHeaderBinding extends ViewDataBinding {
    public WidgetCoinsVipRedeemDialogHeaderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
