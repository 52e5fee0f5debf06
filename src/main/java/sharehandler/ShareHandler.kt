package sharehandler

import shareparams.ShareParams
import sharetarget.ShareTarget

/**
 * Shares to the targets it takes. Pages ask whether it takes one under three names; each hands on
 * to the next, so a handler answers to the one it overrides.
 */
interface ShareHandler {
    fun canHandle(pkg: String, activityName: String): Boolean = accepts(pkg, activityName)
    fun accepts(pkg: String, activityName: String): Boolean = matches(pkg, activityName)
    fun matches(pkg: String, activityName: String): Boolean = false

    fun params(): ShareParams

    /** Takes the params the page holds now. */
    fun configure(params: ShareParams) {}

    /** Shares to [target]. */
    fun share(target: ShareTarget)
}
