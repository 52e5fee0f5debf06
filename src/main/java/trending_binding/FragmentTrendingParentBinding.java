/*
 * Gives the trending parent layout's tab strip and content frame to callers as fields, each found
 * by id once in the constructor. It has no observed fields and no executeBindings, so it binds no
 * data.
 */
package trending_binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_trending_parent (R.layout.fragment_trending_parent): tabLayout, content.
 */
public class FragmentTrendingParentBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final FrameLayout content;

    public FragmentTrendingParentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tabLayout = root.findViewById(R.id.tab_layout);
        content = root.findViewById(R.id.content);
    }
}
