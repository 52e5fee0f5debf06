/*
 * Looks up the tip bubble's single text view by id. The reward step binding builds this as a child
 * binding on its coinsTip view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of a coins guide's tip bubble. */
public class CoinsTipBinding extends ViewDataBinding {

    public final TextView coinsTv;

    public CoinsTipBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        coinsTv = root.findViewById(R.id.coinsTv);
    }
}
