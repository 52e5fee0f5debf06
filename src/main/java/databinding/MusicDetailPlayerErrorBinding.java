/*
 * Finds the error message text and the retry text under the given root, once, when the binding is
 * built, so callers can fill in the error and handle taps on retry.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout widget_music_detail_player_error (R.layout.t4): why the track does not play, and retry. */
public class MusicDetailPlayerErrorBinding extends ViewDataBinding {

    public final TextView musicErrorText;
    public final TextView musicRetry;

    public MusicDetailPlayerErrorBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Each lookup gives null if its id is absent, and throws ClassCastException if the view
        // there is not a TextView.
        musicErrorText = root.findViewById(R.id.music_error_text);
        musicRetry = root.findViewById(R.id.music_retry);
    }
}
