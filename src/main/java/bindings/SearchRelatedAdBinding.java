/*
 * Finds the ad card's group, headline and native ad view once, and leaves it to each subclass to
 * bind the background colour from the attribute.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.ad.ad_sdk.ui.NativeAdLayout;
import com.tornero.altezo.official.R;

/** The views of the search results' ad card, and its background colour, given as a theme attribute. */
public abstract class SearchRelatedAdBinding extends ViewDataBinding {
    public final View adGroup;
    public final TextView adHeadline;
    public final NativeAdLayout nativeAdLayout;

    /**
     * Protected, so only the layout-specific subclasses that implement setBgColorAttr can build
     * it.
     */
    protected SearchRelatedAdBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        adGroup = root.findViewById(R.id.ad_group);
        adHeadline = root.findViewById(R.id.ad_headline);
        nativeAdLayout = root.findViewById(R.id.native_ad_layout);
    }

    public static SearchRelatedAdBinding bind(View view) {
        // The result is cast to this type at the call, so a view from a layout with another
        // binding type gives a ClassCastException.
        return DataBindingUtil.bind(view);
    }

    public abstract void setBgColorAttr(int attr);
}
