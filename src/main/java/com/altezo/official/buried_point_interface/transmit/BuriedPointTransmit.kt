package com.altezo.official.buried_point_interface.transmit

/**
 * The analytics parameters a page hands on to the pages it opens: where the user came from
 * ([from]), the main source ([refer]) and named values.
 */
class BuriedPointTransmit(private var from: String, private var refer: String = from) : IBuriedPointTransmit {

    private val params = LinkedHashMap<String, String>()

    override fun getFrom(): String = from

    override fun setFrom(from: String) {
        this.from = from
    }

    override fun getRefer(): String = refer

    override fun setRefer(refer: String) {
        this.refer = refer
    }

    override fun getParam(key: String): Pair<String, String>? = params[key]?.let { key to it }

    override fun addParam(key: String, value: String) {
        params[key] = value
    }

    override fun toPairList(): List<Pair<String, String>> = params.toList()

    override fun toPairArray(): Array<Pair<String, String>> = toPairList().toTypedArray()

    /** The named values after "from" and "refer". */
    override fun toPairListWithMain(): List<Pair<String, String>> = listOf("from" to from, "refer" to refer) + toPairList()

    override fun toPairArrayWithMain(): Array<Pair<String, String>> = toPairListWithMain().toTypedArray()

    override fun cloneAll(): IBuriedPointTransmit = cloneWithMain().also { (it as BuriedPointTransmit).params.putAll(params) }

    /** A copy with only [from] and [refer]. */
    override fun cloneWithMain(): IBuriedPointTransmit = BuriedPointTransmit(from, refer)
}
