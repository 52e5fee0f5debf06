/*
 * Gives the inflated root its data binding object and registers no observable fields, because the
 * count passed up is zero.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_slim_mixes_item, which binds nothing. */
public class LayoutMusicSlimMixesItemBinding extends ViewDataBinding {

    public LayoutMusicSlimMixesItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
