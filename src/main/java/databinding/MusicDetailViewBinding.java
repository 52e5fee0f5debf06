package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_detail_view (R.layout.mt), which binds nothing. */
public class MusicDetailViewBinding extends ViewDataBinding {

    public MusicDetailViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
