/*
 * Declares the native interstitial page's binding, keeping the ad layout, headline text and close
 * view found at construction; concrete subclasses decide how setBgColorRes applies the colour.
 */
package adbinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.ad.ad_sdk.ui.NativeAdLayout;
import com.tornero.altezo.official.R;

/** The views of the native interstitial page, and its background colour, given as a colour resource. */
public abstract class ActivityNativeInterstitialBinding extends ViewDataBinding {
    public final NativeAdLayout nativeAdLayout;
    public final TextView adHeadline;
    public final View btnClose;

    /**
     * Protected, so only a subclass that implements setBgColorRes can be built.
     */
    protected ActivityNativeInterstitialBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        nativeAdLayout = root.findViewById(R.id.native_ad_layout);
        adHeadline = root.findViewById(R.id.ad_headline);
        btnClose = root.findViewById(R.id.btn_close);
    }

    public abstract void setBgColorRes(int colorRes);
}
