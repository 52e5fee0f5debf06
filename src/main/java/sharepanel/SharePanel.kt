package sharepanel

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.altezo.official.module.share_impl.share_apk.ShareApkFragment
import com.altezo.official.module.share_impl.share_link.ShareLinkFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The view model of the share sheet that holds the share pages; the pages close it when a share went out. */
interface ParentViewModel {
    fun dismiss()
}

/** A sheet with a banner over its pages, hidden through its [bottomSheetBehavior]. */
interface ShareBannerHost {
    var bottomSheetBehavior: BottomSheetBehavior<*>?
    fun shouldShowBanner(): Boolean
}

/**
 * What a share sheet shows: its first page ([fragmentClass]), its two pages ([navigationTargets]:
 * the link, the APK), the text and subtitle above them, and whether the banner shows and a tap
 * outside closes it. [DefaultImpls] gives the sheet of the app's own share.
 */
interface ShareSheetSpec {
    val fragmentClass: Class<out Fragment>
    val arguments: Bundle?
    val navigationTargets: Pair<Pair<Class<out Fragment>, Bundle?>, Pair<Class<out Fragment>, Bundle?>>
    val shareText: String?
    val shareSubtitle: String?
    val fallbackFragmentClass: Class<out Fragment>
    val extras: Bundle?
    fun shouldShowBanner(): Boolean
    fun isCancelable(): Boolean

    object DefaultImpls {
        fun fragmentClass(spec: ShareSheetSpec): Class<out Fragment> = ShareLinkFragment::class.java
        fun arguments(spec: ShareSheetSpec): Bundle? = null
        fun navigationTargets(spec: ShareSheetSpec): Pair<Pair<Class<out Fragment>, Bundle?>, Pair<Class<out Fragment>, Bundle?>> =
            (ShareLinkFragment::class.java to null) to (ShareApkFragment::class.java to null)
        fun shareText(spec: ShareSheetSpec): String? = null
        fun shareSubtitle(spec: ShareSheetSpec): String? = null
        fun fallbackFragmentClass(spec: ShareSheetSpec): Class<out Fragment> = ShareLinkFragment::class.java
        fun extras(spec: ShareSheetSpec): Bundle? = null
        fun shouldShowBanner(spec: ShareSheetSpec) = true
        fun isCancelable(spec: ShareSheetSpec) = true
    }
}
