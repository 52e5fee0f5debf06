package errorinfo

/** Why a stream does not play: its code, its reason and the site's words for it. */
class StreamErrorInfo(val code: Int, val reason: String, val detail: String)
