/*
 * Holds the inflated group layout's root as a data binding object whose local field count is zero,
 * so nothing observable is watched.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_slim_group, which binds nothing. */
public class LayoutMusicSlimGroupBinding extends ViewDataBinding {

    public LayoutMusicSlimGroupBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
