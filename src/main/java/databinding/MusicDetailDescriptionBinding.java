package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_music_detail_description (R.layout.p9), which binds nothing. */
public class MusicDetailDescriptionBinding extends ViewDataBinding {

    public MusicDetailDescriptionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
