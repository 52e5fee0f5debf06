/*
 * Builds the music page's binding by finding each section's root by id and wrapping it in that
 * section's own binding, so callers reach every section's views through this one object. The
 * loading indicator and the playlist container are kept as bare views.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout fragment_music_detail (R.layout.p8): the music page: the art, the track, play, loading, error and the playlist. */
public class MusicDetailBinding extends ViewDataBinding {

    public final MusicDetailThumbnailBinding thumbnail;
    public final MusicDetailInfoBinding info;
    public final MusicDetailPlayerControlBinding control;
    public final View loading;
    public final MusicDetailPlayerErrorBinding error;
    public final MusicDetailUpNextHeaderBinding upNextHeader;
    public final LinearLayout upNext;

    public MusicDetailBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        thumbnail = new MusicDetailThumbnailBinding(component, root.findViewById(R.id.music_thumbnail));
        info = new MusicDetailInfoBinding(component, root.findViewById(R.id.music_info));
        // The control's root itself has the id music_play, which the nested binding looks up
        // again; findViewById returns the view itself on a match, so that root must be a TextView.
        control = new MusicDetailPlayerControlBinding(component, root.findViewById(R.id.music_play));
        // Java adds no null check, so loading and upNext are null if the layout lacks their ids.
        loading = root.findViewById(R.id.music_loading);
        error = new MusicDetailPlayerErrorBinding(component, root.findViewById(R.id.music_error));
        upNextHeader = new MusicDetailUpNextHeaderBinding(component, root.findViewById(R.id.up_next_title));
        upNext = root.findViewById(R.id.music_up_next);
    }
}
