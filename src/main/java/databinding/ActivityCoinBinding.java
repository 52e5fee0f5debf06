/*
 * Looks up, once in the constructor, the coins center's views by id in the inflated root. It
 * exposes them as final fields. There are no variables or executeBindings, so nothing here updates
 * the views after construction.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tornero.altezo.official.R;

/** Binding of layout activity_coin: the coins center's tabs, pager, state rows and sub-page container. */
public class ActivityCoinBinding extends ViewDataBinding {

    public final View statusBarBg;
    public final View tabBackground;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final RecyclerView recyclerView;
    public final FrameLayout fragmentContainer;

    public ActivityCoinBinding(DataBindingComponent component, View root) {
        // Zero observed local fields: this binding watches no LiveData or observable values.
        super(component, root, 0);
        // Each lookup is by id in root; an id absent from the layout leaves its field null.
        statusBarBg = root.findViewById(R.id.status_bar_bg);
        tabBackground = root.findViewById(R.id.tab_background);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        recyclerView = root.findViewById(R.id.recycler_view);
        fragmentContainer = root.findViewById(R.id.fragment_container);
    }
}
