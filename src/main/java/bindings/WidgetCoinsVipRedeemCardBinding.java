package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout widget_coins_vip_redeem_card (R.layout.widget_coins_vip_redeem_card); it binds no views or variables.
 */
public class WidgetCoinsVipRedeemCardBinding extends ViewDataBinding {
    public WidgetCoinsVipRedeemCardBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
