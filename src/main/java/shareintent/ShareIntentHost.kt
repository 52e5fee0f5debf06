package shareintent

import shareparent.ParentViewModel
import sharedownload.ApkDownloadTask

/** A share page inside the share sheet: its title, the sheet, and the APK download after a share. */
interface ShareIntentHost {
    val shareTitle: String
    val parentViewModel: ParentViewModel
    val apkDownloader: ApkDownloadTask
}

typealias ShareIntentParser = sharecontract.ShareIntentParser
