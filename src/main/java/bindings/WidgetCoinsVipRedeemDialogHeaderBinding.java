package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout widget_coins_vip_redeem_dialog_header (R.layout.widget_coins_vip_redeem_dialog_header), which the redeem widgets inflate under their own
 * name: the views of VipRedeemDialogHeaderBinding.
 */
public class WidgetCoinsVipRedeemDialogHeaderBinding extends VipRedeemDialogHeaderBinding {
    public WidgetCoinsVipRedeemDialogHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
