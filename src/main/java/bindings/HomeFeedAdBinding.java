/*
 * Declares the views of the Home feed's native ad card, found by id once in the constructor.
 * Variable handling is left to a concrete subclass, which must implement setBgColorAttr and
 * clearBindings. Callers get an instance through bind, which lets DataBindingUtil pick the
 * concrete binding for the view's layout.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.ad.ad_sdk.ui.NativeAdLayout;
import com.tornero.altezo.official.R;

/** The views of the Home feed's ad card, and its background colour, given as a theme attribute. */
public abstract class HomeFeedAdBinding extends ViewDataBinding {
    public final View adGroup;
    public final View frRewardEntrance;
    public final ImageView adImage;
    public final View adIconLayout;
    public final NativeAdLayout nativeAdLayout;
    public final TextView adHeadline;
    public final TextView adBody;
    public final TextView adCallToAction;
    public final ViewGroup mediaContainer;
    public final ViewGroup choicesContainer;

    protected HomeFeedAdBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        adGroup = root.findViewById(R.id.ad_group);
        frRewardEntrance = root.findViewById(R.id.fr_reward_entrance);
        adImage = root.findViewById(R.id.ad_image);
        adIconLayout = root.findViewById(R.id.ad_icon_layout);
        nativeAdLayout = root.findViewById(R.id.native_ad_layout);
        adHeadline = root.findViewById(R.id.ad_headline);
        adBody = root.findViewById(R.id.ad_body);
        adCallToAction = root.findViewById(R.id.ad_call_to_action);
        // Field names differ from the ids: mediaContainer is ad_media_view_layout and
        // choicesContainer is ad_choice_layout.
        mediaContainer = root.findViewById(R.id.ad_media_view_layout);
        choicesContainer = root.findViewById(R.id.ad_choice_layout);
    }

    public static HomeFeedAdBinding bind(View view) {
        // DataBindingUtil returns the existing binding if the view was already bound. The view
        // must be the root of a layout whose binding is a subclass of this class.
        return DataBindingUtil.bind(view);
    }

    public abstract void setBgColorAttr(int attr);

    /** Forgets the variables set, so the card's next binding starts plain. */
    public abstract void clearBindings();
}
