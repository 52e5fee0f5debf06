package com.altezo.official.buried_point_interface.transmit

import android.os.Bundle

/** Carries a page's buried-point transmit in its argument bundle. */
object BuriedPointTransmitParser {

    private const val KEY = "key_buried_point_transmit"

    @JvmStatic
    fun fromBundle(bundle: Bundle): IBuriedPointTransmit? = bundle.getSerializable(KEY) as? IBuriedPointTransmit

    @JvmStatic
    fun parse(bundle: Bundle): IBuriedPointTransmit? = fromBundle(bundle)

    @JvmStatic
    fun toBundle(transmit: IBuriedPointTransmit): Bundle = Bundle().apply { putSerializable(KEY, transmit) }
}

/** These parameters in a page's arguments. */
fun IBuriedPointTransmit.parse(): Bundle = BuriedPointTransmitParser.toBundle(this)
