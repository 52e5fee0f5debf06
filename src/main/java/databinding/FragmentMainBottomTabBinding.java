package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_main_bottom_tab: the row the tab buttons go into.
 */
public class FragmentMainBottomTabBinding extends ViewDataBinding {

    public final LinearLayout tabBar;

    public FragmentMainBottomTabBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tabBar = root.findViewById(R.id.tab_bar);
    }
}
