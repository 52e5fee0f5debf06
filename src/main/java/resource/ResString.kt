package resource

import aur.AppHolder

/** The string resource with this id, formatted with [args]. */
fun Int.toResString(vararg args: Any?): String = AppHolder.getContext().getString(this, *args)
