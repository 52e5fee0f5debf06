/*
 * Binds a music charts channel item's root without looking up any child views or observing any
 * fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_charts_channel_item, which binds nothing. */
public class LayoutMusicChartsChannelItemBinding extends ViewDataBinding {

    public LayoutMusicChartsChannelItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
