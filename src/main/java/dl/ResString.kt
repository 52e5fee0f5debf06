package dl

import resource.toResString

/** The string resource with this id, formatted with [args]. */
fun getResString(id: Int, vararg args: Any?): String = id.toResString(*args)
