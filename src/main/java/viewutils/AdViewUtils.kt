package viewutils

/** The ad views' theme helper under the name the multi-compat cards use. */
typealias AdViewUtils = viewutil.AdViewUtils
