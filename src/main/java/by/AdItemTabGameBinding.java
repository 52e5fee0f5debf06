package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_item_tab_game: it binds no views. */
public class AdItemTabGameBinding extends ViewDataBinding {
    public AdItemTabGameBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
