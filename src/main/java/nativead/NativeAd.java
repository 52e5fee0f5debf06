package nativead;

import android.content.Context;
import android.view.View;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.util.AdEventTracker;
import com.torrono.sdk.util.TrackerUtil;

import java.util.List;

import goods.GoodsItem;
import tp.ClickTracker;

/**
 * A multi-native ad: headline, body, icon and call to action, and for a goods ad its products.
 * Once its card is on screen that is its impression; a tap on the ad or on a product is a click.
 */
public class NativeAd extends AdContent {
    public String iconUrl;
    public String headline;
    public String body;
    public String ctaText;
    public List<GoodsItem> goods;

    public String iconUrl() {
        return iconUrl;
    }

    public String title() {
        return title;
    }

    public String headline() {
        return headline;
    }

    public String body() {
        return body;
    }

    public String callToAction() {
        return ctaText;
    }

    public List<GoodsItem> goodsList() {
        return goods;
    }

    /** The card the ad shows in: its impression counts once the card is attached to the screen. */
    public void registerView(View view) {
        if (view.isAttachedToWindow()) {
            impression(view);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                impression(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void impression(View view) {
        if (AdImpressed) {
            return;
        }
        AdImpressed = true;
        TrackerUtil.report(impTrackers);
        AdEventTracker.trackImpression(this, view.getContext(), "native", "0", unitid, String.valueOf(view.getId()));
    }

    /** A click on the ad, or on one of its products, which then opens that product's page. */
    public void handleClick(Context context, GoodsItem item) {
        AdEventTracker.trackClick(this, context, "0", "native");
        ClickTracker tracker = new ClickTracker(context, "0", "native");
        if (item == null || item.getLink() == null) {
            tracker.track(this, false);
        } else {
            TrackerUtil.report(clickTrackers);
            tracker.open(this, item.getLink());
        }
    }

    /** A product picked from the ad's product grid. */
    public void bindGoods(Context context, GoodsItem item) {
        handleClick(context, item);
    }
}
