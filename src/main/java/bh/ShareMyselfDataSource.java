/*
 * A binding for the native interstitial layout that stores the colour resource set on it and
 * paints the root view's background with that colour on the next rebind.
 */
package bh;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import adbinding.ActivityNativeInterstitialBinding;

/** Binding of layout activity_native_interstitial: the page's background takes the colour set. */
public class ShareMyselfDataSource extends ActivityNativeInterstitialBinding {
    private int bgColorRes;

    public ShareMyselfDataSource(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setBgColorRes(int colorRes) {
        bgColorRes = colorRes;
        // Schedules executeBindings, which applies the new colour.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // A value of 0 means no colour was set, so the background keeps what the layout gives it.
        if (bgColorRes != 0) {
            getRoot().setBackgroundColor(getRoot().getContext().getColor(bgColorRes));
        }
    }
}
