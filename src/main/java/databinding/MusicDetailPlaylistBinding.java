package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_music_detail_playlist (R.layout.ca), which binds nothing. */
public class MusicDetailPlaylistBinding extends ViewDataBinding {

    public MusicDetailPlaylistBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
