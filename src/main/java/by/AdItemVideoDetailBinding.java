package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_item_video_detail: it binds no views. */
public class AdItemVideoDetailBinding extends ViewDataBinding {
    public AdItemVideoDetailBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
