package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_detail_app_bar (R.layout.mm), which binds nothing. */
public class MusicDetailAppBarBinding extends ViewDataBinding {

    public MusicDetailAppBarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
