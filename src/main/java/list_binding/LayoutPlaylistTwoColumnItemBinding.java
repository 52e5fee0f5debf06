package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_playlist_two_column_item (R.layout.uj); it binds no views or variables.
 */
public class LayoutPlaylistTwoColumnItemBinding extends ViewDataBinding {
    public LayoutPlaylistTwoColumnItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
