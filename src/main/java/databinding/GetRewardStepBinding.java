/*
 * Holds the reward step's loading view, Next button and coin image. It also builds a nested
 * CoinsTipBinding on the coinsTip view, so the tip's text view is reached through
 * coinsTip.coinsTv.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.fission_impl.coins.guide.CoinsLoadingView;
import com.tornero.altezo.official.R;

/** Binding of the coins guide's reward step: its spinner, Next, the coin that flies and the tip. */
public class GetRewardStepBinding extends ViewDataBinding {

    public final CoinsLoadingView loadingView;
    public final View nextBt;
    public final ImageView coinsIv;
    public final CoinsTipBinding coinsTip;

    public GetRewardStepBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        loadingView = root.findViewById(R.id.loadingView);
        nextBt = root.findViewById(R.id.nextBt);
        coinsIv = root.findViewById(R.id.coinsIv);
        // The nested binding gets the same component and takes the coinsTip view as its root, so
        // its own lookup searches only inside the tip.
        coinsTip = new CoinsTipBinding(component, root.findViewById(R.id.coinsTip));
    }
}
