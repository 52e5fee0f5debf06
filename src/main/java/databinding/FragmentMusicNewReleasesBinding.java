/*
 * Exposes the new releases page's shelf list and loading spinner under the same ids the charts and
 * home bindings use. It binds no variables or observers, so its holder fills the list and shows or
 * hides the spinner.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornero.altezo.official.R;

/** Binding of layout fragment_music_new_releases: the new releases page: its shelf and its loading state. */
public class FragmentMusicNewReleasesBinding extends ViewDataBinding {

    public final RecyclerView musicShelves;
    public final ProgressBar musicLoading;

    public FragmentMusicNewReleasesBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        musicShelves = root.findViewById(R.id.music_shelves);
        musicLoading = root.findViewById(R.id.music_loading);
    }
}
