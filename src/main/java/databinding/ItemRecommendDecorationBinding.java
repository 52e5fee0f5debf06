/*
 * Wraps an inflated recommendation decoration item's root in a data binding that looks up no child
 * views and observes no fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_recommend_decoration (R.layout.zi). */
public class ItemRecommendDecorationBinding extends ViewDataBinding {

    public ItemRecommendDecorationBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
