package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_music_detail_carousel_area (R.layout.mj), which binds nothing. */
public class MusicDetailCarouselAreaBinding extends ViewDataBinding {

    public MusicDetailCarouselAreaBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
