/*
 * Finds the dialog header's VIP background image and its two day labels once, when the binding is
 * built, for the redeem widgets to fill.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout vip_redeem_dialog_header: the VIP picture and its days. */
public class VipRedeemDialogHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView vipBgIv;
    public final TextView vipDaysTv;
    public final TextView vipDaysDayTv;

    public VipRedeemDialogHeaderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        vipBgIv = root.findViewById(R.id.vip_bg_iv);
        vipDaysTv = root.findViewById(R.id.vip_days_tv);
        // The card binding uses these same label ids, so each lookup stays within this root.
        vipDaysDayTv = root.findViewById(R.id.vip_days_day_tv);
    }
}
