package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout vip_redeem_card_view: the VIP picture and its days. */
public class VipRedeemCardViewBinding extends ViewDataBinding {

    public final TextView vipDaysTv;
    public final TextView vipDaysDayTv;

    public VipRedeemCardViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        vipDaysTv = root.findViewById(R.id.vip_days_tv);
        vipDaysDayTv = root.findViewById(R.id.vip_days_day_tv);
    }

    /** The root view, as the widgets ask for it. */
    public View b() {
        return getRoot();
    }
}
