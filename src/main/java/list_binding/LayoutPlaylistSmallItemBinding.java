package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_playlist_small_item (R.layout.uu); it binds no views or variables.
 */
public class LayoutPlaylistSmallItemBinding extends ViewDataBinding {
    public LayoutPlaylistSmallItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
