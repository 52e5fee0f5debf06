package sharetarget

/** Where something is shared to: an app's share activity, or one of the share page's own targets. */
interface ShareTarget {
    val packageName: String
    val launchActivityName: String
}
