package com.altezo.official.buried_point_interface.transmit

/** Makes the analytics parameters a page starts with. */
object BuriedPointTransmitFactory {

    /** Parameters from the page [from], which is also their main source. */
    @JvmStatic
    fun create(from: String): IBuriedPointTransmit = BuriedPointTransmit(from)
}
