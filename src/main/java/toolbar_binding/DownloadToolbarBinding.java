package toolbar_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_download_toolbar (R.layout.layout_download_toolbar); it binds no views or variables.
 */
public class DownloadToolbarBinding extends ViewDataBinding {
    public DownloadToolbarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
