package dl

import resource.toResString
import util.ResourceUtils

/** The string resource this id names. */
fun Int.resString(): String = ResourceUtils.getString(this)

/** The string resource with this id, formatted with [args]. */
fun getResString(id: Int, vararg args: Any?): String = id.toResString(*args)
