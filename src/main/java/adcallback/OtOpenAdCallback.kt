package adcallback

/** Hears that an app-open ad loaded. */
open class OtOpenAdCallback {
    open fun onAdLoaded() {}
}
