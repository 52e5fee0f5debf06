/*
 * Gives the inflated root view a data binding object, passing a local field count of zero so the
 * superclass tracks nothing observable.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_small_card_playlist_item, which binds nothing. */
public class LayoutMusicSmallCardPlaylistItemBinding extends ViewDataBinding {

    public LayoutMusicSmallCardPlaylistItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
