/*
 * Finds the country text view of the charts filter item once under the given root and keeps it in
 * a final field for callers to update.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.tornero.altezo.official.R;

/** Binding of layout layout_music_charts_area_filter_item: the charts' country selector. */
public class LayoutMusicChartsAreaFilterItemBinding extends ViewDataBinding {

    public final TextView chartsCountry;

    public LayoutMusicChartsAreaFilterItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        chartsCountry = root.findViewById(R.id.charts_country);
    }
}
