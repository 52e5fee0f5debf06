package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_item_search_related_fold: it binds no views. */
public class AdItemSearchRelatedFoldBinding extends ViewDataBinding {
    public AdItemSearchRelatedFoldBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
