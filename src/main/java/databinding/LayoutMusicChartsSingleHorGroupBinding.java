/*
 * Binds a list shelf using the same shelf_title, shelf_see_all and shelf_items ids as the row
 * shelf, so callers can fill either kind the same way through its three final fields.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.tornero.altezo.official.R;

/** Binding of layout layout_music_charts_single_hor_group: a list shelf: its title, its "See all" and its tracks. */
public class LayoutMusicChartsSingleHorGroupBinding extends ViewDataBinding {

    public final TextView shelfTitle;
    public final TextView shelfSeeAll;
    public final LinearLayout shelfItems;

    public LayoutMusicChartsSingleHorGroupBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        shelfTitle = root.findViewById(R.id.shelf_title);
        shelfSeeAll = root.findViewById(R.id.shelf_see_all);
        shelfItems = root.findViewById(R.id.shelf_items);
    }
}
