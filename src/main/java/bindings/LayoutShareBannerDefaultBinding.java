package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_share_banner_default (R.layout.layout_share_banner_default); it binds no views or variables.
 */
public class LayoutShareBannerDefaultBinding extends ViewDataBinding {
    public LayoutShareBannerDefaultBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
