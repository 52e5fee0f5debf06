/*
 * Finds a chart track's rank, title and artist text views once under the supplied root and keeps
 * them in final fields for callers to write.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.tornero.altezo.official.R;

/** Binding of layout layout_music_charts_song_item: a track: its rank, title and artist. */
public class LayoutMusicChartsSongItemBinding extends ViewDataBinding {

    public final TextView songRank;
    public final TextView songTitle;
    public final TextView songArtist;

    public LayoutMusicChartsSongItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Pass the rank as a string: setText with an int would be taken as a string resource id.
        songRank = root.findViewById(R.id.song_rank);
        songTitle = root.findViewById(R.id.song_title);
        songArtist = root.findViewById(R.id.song_artist);
    }
}
