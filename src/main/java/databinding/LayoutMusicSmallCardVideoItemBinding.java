/*
 * Turns the inflated root into a data binding; the zero given to the superclass leaves it with no
 * observable fields to watch for changes.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_small_card_video_item, which binds nothing. */
public class LayoutMusicSmallCardVideoItemBinding extends ViewDataBinding {

    public LayoutMusicSmallCardVideoItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
