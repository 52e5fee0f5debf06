package com.altezo.official.buried_point_interface.transmit

import android.content.Intent

/** Makes the analytics parameters a page starts with. */
object BuriedPointTransmitFactory {

    /** Parameters from the page [pageName], which is also their main source. */
    @JvmStatic
    fun create(pageName: String): IBuriedPointTransmit = BuriedPointTransmit(pageName)

    /** The parameters of a sign-in asked for by [from]. */
    fun createForLogin(from: String): IBuriedPointTransmit = create(from)

    fun createLogin(from: String): IBuriedPointTransmit = create(from)

    @JvmStatic
    fun build(from: String): IBuriedPointTransmit = create(from)

    @JvmStatic
    fun obtain(from: String): IBuriedPointTransmit = create(from)

    /** Parameters from the page [statsPageName], referred by [extraParam]. */
    @JvmStatic
    fun create(statsPageName: String, extraParam: String): IBuriedPointTransmit = BuriedPointTransmit(statsPageName, extraParam)

    /** The parameters a page was started with, or null. */
    @JvmStatic
    fun fromIntent(intent: Intent?): IBuriedPointTransmit? = intent?.extras?.let { BuriedPointTransmitParser.fromBundle(it) }

    /** The parameters of [from] in a page's arguments. */
    @JvmStatic
    fun createBundle(from: String) = BuriedPointTransmitParser.toBundle(create(from))
}
