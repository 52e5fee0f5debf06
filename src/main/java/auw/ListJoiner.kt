package auw

/** Joins strings with a separator. */
object ListJoiner {

    @JvmStatic
    fun join(elements: List<String>, separator: String): String = elements.joinToString(separator)
}
