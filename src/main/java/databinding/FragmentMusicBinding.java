/*
 * Exposes the Music page's TabLayout and ViewPager2, found by id. Nothing is bound or observed, so
 * creating the pages and linking the tabs to them is up to the holder of the binding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.tornero.altezo.official.R;

/** Binding of layout fragment_music: the Music page: its sub-tabs and their pages. */
public class FragmentMusicBinding extends ViewDataBinding {

    public final TabLayout musicTabs;
    public final ViewPager2 musicPager;

    public FragmentMusicBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        musicTabs = root.findViewById(R.id.music_tabs);
        musicPager = root.findViewById(R.id.music_pager);
    }
}
