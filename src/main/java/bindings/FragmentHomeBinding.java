/*
 * Finds the home screen's top tab strip, a LinearLayout, and the content frame by id when
 * constructed. The binding adds no variables or listeners, so the tabs and content are managed by
 * its holder.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_home (R.layout.fragment_home): topTabs, homeContent.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    public final LinearLayout topTabs;
    public final FrameLayout homeContent;

    public FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        topTabs = root.findViewById(R.id.top_tabs);
        homeContent = root.findViewById(R.id.home_content);
    }
}
