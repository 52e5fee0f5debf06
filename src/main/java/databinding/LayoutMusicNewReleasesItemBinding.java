/*
 * Wraps the inflated root view in a data binding; the zero passed to the superclass means it
 * tracks no observable fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_new_releases_item, which binds nothing. */
public class LayoutMusicNewReleasesItemBinding extends ViewDataBinding {

    public LayoutMusicNewReleasesItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
