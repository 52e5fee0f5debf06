package auw

/** Number helpers. */
object NumberUtils {

    /** [value] kept within [min] and [max]; [min] wins when the range is empty. */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = maxOf(min, minOf(value, max))
}
