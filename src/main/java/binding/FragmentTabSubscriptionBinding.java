/*
 * Looks up two views of the subscription tab, a frame container and a notice text, once when the
 * binding is built. It binds no variables and sets no text or listeners, so both views keep what
 * the layout gives them.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_tab_subscription (R.layout.c8): subscriptionTabContainer, subscriptionRiskNotice.
 */
public class FragmentTabSubscriptionBinding extends ViewDataBinding {
    public final FrameLayout subscriptionTabContainer;
    public final TextView subscriptionRiskNotice;

    public FragmentTabSubscriptionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        subscriptionTabContainer = root.findViewById(R.id.subscription_tab_container);
        subscriptionRiskNotice = root.findViewById(R.id.subscription_risk_notice);
    }
}
