package shareparent

import android.content.Context
import sharedata.ShareConfig
import shareitem.ShareItem

/** The share sheet as its APK page sees it: its context, own targets, the app's share and the APK's folder. */
interface ParentViewModel {
    val activityContext: Context
    val shareModule: ShareModule
    val shareConfig: ShareConfig
    val apkDirectory: String
}

/** The sheet's own targets, after the apps. */
class ShareModule(val shareHelper: List<ShareItem>)
