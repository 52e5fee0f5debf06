package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_item_music_detail: it binds no views. */
public class AdItemMusicDetailBinding extends ViewDataBinding {
    public AdItemMusicDetailBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
