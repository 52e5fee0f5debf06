package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_inserted_shorts_video_detail (R.layout.o4); it binds no views or variables.
 */
public class LayoutInsertedShortsVideoDetailBinding extends ViewDataBinding {
    public LayoutInsertedShortsVideoDetailBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
