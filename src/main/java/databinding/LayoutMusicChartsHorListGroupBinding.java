/*
 * Finds a row shelf's title, See-all text and the LinearLayout holding its tracks once under the
 * given root; callers fill the title, wire See all and add track views to the container.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.tornero.altezo.official.R;

/** Binding of layout layout_music_charts_hor_list_group: a row shelf: its title, its "See all" and its tracks. */
public class LayoutMusicChartsHorListGroupBinding extends ViewDataBinding {

    public final TextView shelfTitle;
    public final TextView shelfSeeAll;
    public final LinearLayout shelfItems;

    public LayoutMusicChartsHorListGroupBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        shelfTitle = root.findViewById(R.id.shelf_title);
        shelfSeeAll = root.findViewById(R.id.shelf_see_all);
        shelfItems = root.findViewById(R.id.shelf_items);
    }
}
