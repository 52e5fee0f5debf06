/*
 * Binds the search screen's layout. The root itself is the drawer, and the toolbar is bound as a
 * nested binding so its listeners are wired now. The page and filter frames are found by id, and
 * no live data is observed.
 */
package alg;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_search (R.layout.fragment_search): the drawer, the toolbar, the
 * search pages and the filter drawer's container.
 */
public class AppConstants extends ViewDataBinding {
    public final DrawerLayout drawer;
    public final LayoutSearchToolbarBinding toolbar;
    public final FrameLayout pages;
    public final FrameLayout filterContainer;

    public AppConstants(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The cast requires the layout's root to be a DrawerLayout.
        drawer = (DrawerLayout) root;
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.search_toolbar));
        pages = root.findViewById(R.id.search_pages);
        filterContainer = root.findViewById(R.id.search_filter_container);
    }
}
