package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_share_banner_invite_code_insite (R.layout.layout_share_banner_invite_code_insite); it binds no views or variables.
 */
public class LayoutShareBannerInviteCodeInsiteBinding extends ViewDataBinding {
    public LayoutShareBannerInviteCodeInsiteBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
