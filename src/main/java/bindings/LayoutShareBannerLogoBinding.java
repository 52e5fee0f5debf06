package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_share_banner_logo (R.layout.layout_share_banner_logo); it binds no views or variables.
 */
public class LayoutShareBannerLogoBinding extends ViewDataBinding {
    public LayoutShareBannerLogoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
