package util

import auw.ListJoiner

/** The strings joined with [separator]. */
fun List<String>.joinWith(separator: String): String = ListJoiner.join(this, separator)
