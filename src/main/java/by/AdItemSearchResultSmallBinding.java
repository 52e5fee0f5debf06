package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_item_search_result_small: it binds no views. */
public class AdItemSearchResultSmallBinding extends ViewDataBinding {
    public AdItemSearchResultSmallBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
