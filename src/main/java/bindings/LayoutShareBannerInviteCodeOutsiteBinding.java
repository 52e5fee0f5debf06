package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_share_banner_invite_code_outsite (R.layout.layout_share_banner_invite_code_outsite); it binds no views or variables.
 */
public class LayoutShareBannerInviteCodeOutsiteBinding extends ViewDataBinding {
    public LayoutShareBannerInviteCodeOutsiteBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
