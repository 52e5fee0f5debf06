package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_playlist_big_item (R.layout.uz); it binds no views or variables.
 */
public class LayoutPlaylistBigItemBinding extends ViewDataBinding {
    public LayoutPlaylistBigItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
