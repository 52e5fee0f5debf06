package dl

import util.ResourceUtils

/** The string resource this id names. */
fun Int.resString(): String = ResourceUtils.getString(this)
