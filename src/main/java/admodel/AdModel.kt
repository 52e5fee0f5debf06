package admodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import com.altezo.official.ad.ad_sdk.ui.NativeAdLayout
import java.lang.ref.WeakReference

/**
 * A loaded native ad, whichever network served it: its texts, icon and media for a
 * [NativeAdLayout] to show, and the layout it was registered with, through which the network
 * counts its impression and clicks.
 */
abstract class AdModel {

    /** The ad's placement, for the layouts that show it. */
    open var adTag: String? = null

    abstract fun headline(): String?
    abstract fun body(): String?
    abstract fun callToAction(): String?

    fun getHeadline(): String? = headline()
    fun getBody(): String? = body()
    fun getCallToAction(): String? = callToAction()

    open fun iconDrawable(): Drawable? = null
    open fun iconUri(): Uri? = null
    open fun iconImage(): Any? = null

    open fun createMediaView(context: Context): View? = null
    /** The media's height over its width, when the layout should follow it. */
    open fun mediaRatio(): Number? = null
    open fun mediaImage(): Any? = null

    open fun createAdChoiceView(context: Context): View? = null

    open fun setOriginId(originId: String) {
        adTag = originId
    }

    /** Lets a network draw the ad its own way; true when it did, and the layout binds nothing. */
    open fun renderCustom(layout: NativeAdLayout, postNativeWidth: Boolean?): Boolean = false

    abstract fun registerLayout(layout: NativeAdLayout)

    open fun shouldHide(): Boolean = false

    open fun getAdViewRef(): WeakReference<*>? = null

    /** Lets go of the views the ad was shown in; the ad may be shown again. */
    open fun release() {}

    /** Ends the ad for good. */
    open fun destroy() {}
}
