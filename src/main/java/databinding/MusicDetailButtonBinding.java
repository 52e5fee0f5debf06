package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_detail_button (R.layout.mu), which binds nothing. */
public class MusicDetailButtonBinding extends ViewDataBinding {

    public MusicDetailButtonBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
