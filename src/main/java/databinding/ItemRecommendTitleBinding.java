/*
 * Wraps an inflated recommendation title item's root in a data binding with no child view lookups
 * and no observed fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_recommend_title (R.layout.zd). */
public class ItemRecommendTitleBinding extends ViewDataBinding {

    public ItemRecommendTitleBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
