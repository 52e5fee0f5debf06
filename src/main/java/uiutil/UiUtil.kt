package uiutil

import util.ResourceUtils
import util.dp

/** The string resource [resId] formatted with [args]. */
fun formatString(resId: Int, vararg args: Any?): String = ResourceUtils.getString(resId, *args)

/** Density-independent pixels to pixels. */
val Int.toDp: Int get() = dp
