/*
 * Colours the search-related ad card from a theme attribute, using the same store-then-rebind path
 * as the home-feed card.
 */
package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import bindings.SearchRelatedAdBinding;
import viewutil.AdViewUtils;

/** Binding of layout ad_item_search_related: the card's background takes the colour of the attribute set. */
public class AdItemSearchRelatedBinding extends SearchRelatedAdBinding {
    private int bgColorAttr;

    public AdItemSearchRelatedBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setBgColorAttr(int attr) {
        bgColorAttr = attr;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // At 0 the background is left as it is, so a colour set earlier stays; this class has no
        // clearBindings reset.
        if (bgColorAttr != 0) {
            adGroup.setBackgroundColor(AdViewUtils.getAttrColor(adGroup.getContext(), bgColorAttr));
        }
    }
}
