package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_playlist (R.layout.k9), which binds nothing. */
public class ItemPlaylistBinding extends ViewDataBinding {

    public ItemPlaylistBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
