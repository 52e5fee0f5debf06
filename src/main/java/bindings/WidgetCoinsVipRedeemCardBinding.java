package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout widget_coins_vip_redeem_card (R.layout.widget_coins_vip_redeem_card), which the redeem widgets inflate under their own
 * name: the views of VipRedeemCardViewBinding.
 */
public class WidgetCoinsVipRedeemCardBinding extends VipRedeemCardViewBinding {
    public WidgetCoinsVipRedeemCardBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
