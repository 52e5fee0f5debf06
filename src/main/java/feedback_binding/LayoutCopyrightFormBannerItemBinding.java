package feedback_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_copyright_form_banner_item (R.layout.w0); its text is fixed. */
public class LayoutCopyrightFormBannerItemBinding extends ViewDataBinding {
    public LayoutCopyrightFormBannerItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
