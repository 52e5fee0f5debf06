package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of a coins guide's tip bubble. */
public class CoinsTipBinding extends ViewDataBinding {

    public CoinsTipBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
