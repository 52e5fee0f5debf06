/*
 * Holds interstitial ads in a concurrent map keyed by impression id. A put for an existing id
 * replaces its ad, and an entry stays until remove, which BaseAdItem.release calls.
 */
package com.altezo.official.ad.ad_one.sdk.interstitial

import com.torrono.sdk.response.AdContent
import java.util.concurrent.ConcurrentHashMap

/** The interstitial ads loaded for showing, by impression id. */
object AdCache {
    private val ads = ConcurrentHashMap<String, AdContent>()

    @JvmStatic
    fun put(impId: String, ad: AdContent) {
        ads[impId] = ad
    }

    @JvmStatic
    fun find(impId: String): AdContent? = ads[impId]

    @JvmStatic
    fun remove(impId: String) {
        ads.remove(impId)
    }
}
