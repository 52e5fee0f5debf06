/*
 * Finds the track name and artist text views of one playlist row under the row's root, so whoever
 * fills the row sets both texts through this binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout item_music_detail_up_next (R.layout.k7): a track of the playlist. */
public class MusicDetailUpNextItemBinding extends ViewDataBinding {

    public final TextView upNextTrack;
    public final TextView upNextArtist;

    public MusicDetailUpNextItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Each lookup runs once per binding; a missing id leaves its field null, and a
        // non-TextView view throws ClassCastException.
        upNextTrack = root.findViewById(R.id.up_next_track);
        upNextArtist = root.findViewById(R.id.up_next_artist);
    }
}
