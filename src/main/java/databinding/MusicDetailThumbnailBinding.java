/*
 * Looks up the thumbnail's title text view under the given root once, when the binding is built;
 * any other views in this layout are not exposed.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout widget_music_detail_thumnail (R.layout.t5): the track's art and its title. */
public class MusicDetailThumbnailBinding extends ViewDataBinding {

    public final TextView thumbnailTitle;

    public MusicDetailThumbnailBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Null if the id is absent, and ClassCastException if the view found is not a TextView.
        thumbnailTitle = root.findViewById(R.id.thumbnail_title);
    }
}
