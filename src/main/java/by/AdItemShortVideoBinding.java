package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_item_short_video: it binds no views. */
public class AdItemShortVideoBinding extends ViewDataBinding {
    public AdItemShortVideoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
