package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_coins_share_head (R.layout.fragment_coins_share_head); it binds no views or variables.
 */
public class FragmentCoinsShareHeadBinding extends ViewDataBinding {
    public FragmentCoinsShareHeadBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
