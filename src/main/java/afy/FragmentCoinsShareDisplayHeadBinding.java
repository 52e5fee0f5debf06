/*
 * Wraps the inflated root view as a data binding that tracks no observable fields and exposes no
 * child views.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_coins_share_display_head. */
public class FragmentCoinsShareDisplayHeadBinding extends ViewDataBinding {

    public FragmentCoinsShareDisplayHeadBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
