/*
 * Wraps the inflated root view as a data binding that tracks no observable fields and exposes no
 * child views at all.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_coins_svip_invite_progress_area. */
public class LayoutCoinsSvipInviteProgressAreaBinding extends ViewDataBinding {

    public LayoutCoinsSvipInviteProgressAreaBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
