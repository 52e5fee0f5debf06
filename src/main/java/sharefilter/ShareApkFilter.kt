package sharefilter

import aur.AppHolder

/** Which share targets a share page offers. */
interface ShareTargetFilter {
    fun accept(pkg: String, activityName: String): Boolean
    fun accepts(pkg: String, activityName: String) = accept(pkg, activityName)
}

/** Every app's share activity but this app's own. */
class ShareApkFilter : ShareTargetFilter {
    override fun accept(pkg: String, activityName: String) = pkg != AppHolder.getContext().packageName
}
