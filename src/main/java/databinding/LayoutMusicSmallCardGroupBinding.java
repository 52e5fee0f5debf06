/*
 * Holds the root of the inflated layout as a data binding, handing zero to the superclass so no
 * observable field is registered.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_small_card_group, which binds nothing. */
public class LayoutMusicSmallCardGroupBinding extends ViewDataBinding {

    public LayoutMusicSmallCardGroupBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
