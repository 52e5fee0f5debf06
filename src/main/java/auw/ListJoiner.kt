package auw

/** Joins strings with a separator. */
object ListJoiner {

    @JvmStatic
    fun join(elements: List<String>, separator: String): String = elements.joinToString(separator)
}

/** The pairs as a URL query, each key and value encoded: "a=1&b=2". */
fun List<Pair<String, String>>.toQueryString(assign: String, separator: String): String =
    joinToString(separator) { (key, value) -> java.net.URLEncoder.encode(key, "UTF-8") + assign + java.net.URLEncoder.encode(value, "UTF-8") }
