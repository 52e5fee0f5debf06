/*
 * Wraps one number so it can go where a Number is expected; every conversion and toString delegate
 * to the wrapped value.
 */
package metric

/** A performance metric's value; written to JSON as the plain number. */
abstract class ApmMetric : Number() {
    abstract val value: Number

    /**
     * Conversions follow Kotlin's rules for the wrapped type: ApmMetricFloat(2.7f).toInt() gives
     * 2, and toString gives "2.7".
     */
    override fun toByte() = value.toByte()
    override fun toShort() = value.toShort()
    override fun toInt() = value.toInt()
    override fun toLong() = value.toLong()
    override fun toFloat() = value.toFloat()
    override fun toDouble() = value.toDouble()
    override fun toString() = value.toString()
}

class ApmMetricInt(override val value: Int) : ApmMetric()

class ApmMetricLong(override val value: Long) : ApmMetric()

class ApmMetricFloat(override val value: Float) : ApmMetric()

class ApmMetricDouble(override val value: Double) : ApmMetric()

class ApmMetricShort(override val value: Short) : ApmMetric()
