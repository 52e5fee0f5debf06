/*
 * Finds the title and artist text views under the given root once, when the binding is built;
 * callers then set the track's text on them directly.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_music_detail_music_info (R.layout.ms): the track's title and artist. */
public class MusicDetailInfoBinding extends ViewDataBinding {

    public final TextView musicTitle;
    public final TextView musicArtist;

    public MusicDetailInfoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // A missing id leaves the field null, and a view that is not a TextView throws
        // ClassCastException here.
        musicTitle = root.findViewById(R.id.music_title);
        musicArtist = root.findViewById(R.id.music_artist);
    }
}
