package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_item_search_result_big: it binds no views. */
public class AdItemSearchResultBigBinding extends ViewDataBinding {
    public AdItemSearchResultBigBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
