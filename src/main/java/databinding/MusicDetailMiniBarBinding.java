package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_detail_mini_bar (R.layout.mg), which binds nothing. */
public class MusicDetailMiniBarBinding extends ViewDataBinding {

    public MusicDetailMiniBarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
