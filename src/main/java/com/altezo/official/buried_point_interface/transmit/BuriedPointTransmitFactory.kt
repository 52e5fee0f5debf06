package com.altezo.official.buried_point_interface.transmit

/** Makes the analytics parameters a page starts with. */
object BuriedPointTransmitFactory {

    /** Parameters from the page [pageName], which is also their main source. */
    @JvmStatic
    fun create(pageName: String): IBuriedPointTransmit = BuriedPointTransmit(pageName)

    @JvmStatic
    fun build(from: String): IBuriedPointTransmit = create(from)

    /** Parameters from the page [from], referred by [refer]. */
    @JvmStatic
    fun create(from: String, refer: String): IBuriedPointTransmit = BuriedPointTransmit(from, refer)

    /** The parameters of [from] in a page's arguments. */
    @JvmStatic
    fun createBundle(from: String) = BuriedPointTransmitParser.toBundle(create(from))
}
