/*
 * Holds the featured container's tab row and the frame its pages are placed in, both looked up by
 * id at construction. No variables are bound, so the owning page drives both views itself.
 */
package featured_binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_featured_container (R.layout.pd): tabLayout, content.
 */
public class FragmentFeaturedContainerBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final FrameLayout content;

    public FragmentFeaturedContainerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tabLayout = root.findViewById(R.id.tab_layout);
        content = root.findViewById(R.id.content);
    }
}
