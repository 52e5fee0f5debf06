/*
 * Binds a charts country option item's root only; no child views are looked up and no data is
 * observed.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_charts_country_option_item, which binds nothing. */
public class LayoutMusicChartsCountryOptionItemBinding extends ViewDataBinding {

    public LayoutMusicChartsCountryOptionItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
