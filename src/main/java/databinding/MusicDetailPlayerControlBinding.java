/*
 * Looks up the play text view by id under the given root, once, when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_music_detail_player_control (R.layout.mf): the play button. */
public class MusicDetailPlayerControlBinding extends ViewDataBinding {

    public final TextView musicPlay;

    public MusicDetailPlayerControlBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // MusicDetailBinding passes in the view with this same id as the root, so this lookup
        // returns the root itself, which must then be a TextView.
        musicPlay = root.findViewById(R.id.music_play);
    }
}
