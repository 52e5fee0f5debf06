package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_tab_game: it binds no views. */
public class ItemTabGameBinding extends ViewDataBinding {
    public ItemTabGameBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
