/*
 * Finds the header's title text view by id under the given root, once, when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_music_detail_up_next_header (R.layout.mx): the playlist the track plays from. */
public class MusicDetailUpNextHeaderBinding extends ViewDataBinding {

    public final TextView upNextTitle;

    public MusicDetailUpNextHeaderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // MusicDetailBinding passes in the view that itself has this id, so the lookup returns the
        // root, which must therefore be a TextView.
        upNextTitle = root.findViewById(R.id.up_next_title);
    }
}
