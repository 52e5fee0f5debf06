/*
 * Wraps the inflated root view in a data binding with a local field count of zero, so no
 * observable value is tracked.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_slim_video_item, which binds nothing. */
public class LayoutMusicSlimVideoItemBinding extends ViewDataBinding {

    public LayoutMusicSlimVideoItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
