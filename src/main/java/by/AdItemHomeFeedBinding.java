/*
 * Colours the home-feed ad card from a theme attribute: setBgColorAttr stores it and requests a
 * rebind, and executeBindings then applies it to adGroup.
 */
package by;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import bindings.HomeFeedAdBinding;
import viewutil.AdViewUtils;

/** Binding of layout ad_item_home_feed: the card's background takes the colour of the attribute set. */
public class AdItemHomeFeedBinding extends HomeFeedAdBinding {
    /**
     * 0 means no attribute.
     */
    private int bgColorAttr;

    public AdItemHomeFeedBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setBgColorAttr(int attr) {
        bgColorAttr = attr;
        requestRebind();
    }

    @Override
    public void clearBindings() {
        setBgColorAttr(0);
    }

    @Override
    protected void executeBindings() {
        // 0 clears the background, so clearBindings, which passes 0, removes a colour left by an
        // earlier ad on this card.
        if (bgColorAttr == 0) {
            adGroup.setBackground(null);
        } else {
            adGroup.setBackgroundColor(AdViewUtils.getAttrColor(adGroup.getContext(), bgColorAttr));
        }
    }
}
