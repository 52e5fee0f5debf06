/*
 * Exposes the charts page's shelf list and loading spinner, found by id under the root. The music
 * home and new releases bindings look up the same two ids. This binding observes nothing, so
 * filling the shelves and toggling the spinner fall to its holder.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornero.altezo.official.R;

/** Binding of layout fragment_music_charts: the charts page: its shelves and its loading state. */
public class FragmentMusicChartsBinding extends ViewDataBinding {

    public final RecyclerView musicShelves;
    public final ProgressBar musicLoading;

    public FragmentMusicChartsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        musicShelves = root.findViewById(R.id.music_shelves);
        musicLoading = root.findViewById(R.id.music_loading);
    }
}
