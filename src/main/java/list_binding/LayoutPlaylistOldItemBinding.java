package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_playlist_old_item (R.layout.um); it binds no views or variables.
 */
public class LayoutPlaylistOldItemBinding extends ViewDataBinding {
    public LayoutPlaylistOldItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
