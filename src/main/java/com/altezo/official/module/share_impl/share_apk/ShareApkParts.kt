package com.altezo.official.module.share_impl.share_apk

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import com.tornero.altezo.official.R
import java.io.File
import sharedata.ShareConfig
import sharehandler.ShareHandler
import shareitem.ShareItem
import shareparams.ShareParams
import sharetarget.ShareTarget

/** The app's APK as the APK page shares it: the intent whose targets it lists, and the file. */
class ShareApkDataSource(val context: Context) {

    fun getIntent(): Intent? = Intent(Intent.ACTION_SEND).setType(APK_TYPE)

    /** A copy of the installed APK in the app's cache, as a content address other apps may read. */
    fun apkUri(): Uri {
        val copy = File(File(context.cacheDir, "share").apply { mkdirs() }, context.getString(R.string.app_name) + ".apk")
        File(context.applicationInfo.sourceDir).copyTo(copy, overwrite = true)
        return FileProvider.getUriForFile(context, context.packageName + ".share", copy)
    }

    companion object {
        const val APK_TYPE = "application/vnd.android.package-archive"
    }
}

/** The APK page's share params: the app's link, or an invite link in its place. */
class ShareLinkHandler(private val inviteLink: String? = null) : ShareParams {
    override var linkType = if (inviteLink == null) defaultLinkType() else "invite_link"
    override fun link() = inviteLink
}

/** A handler of the APK page: sends the app's APK with its share text. */
abstract class ShareApkHandler(
    protected val dataSource: ShareApkDataSource,
    protected val config: ShareConfig,
    private val params: ShareParams,
) : ShareHandler {
    override fun params() = params

    protected fun text() = config.text(params.link() ?: config.url)

    protected fun sendIntent(): Intent = dataSource.getIntent()!!
        .putExtra(Intent.EXTRA_STREAM, dataSource.apkUri())
        .putExtra(Intent.EXTRA_TEXT, text())
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}

/** An app's share activity, sent the APK. */
class ShareApkLinkItem(dataSource: ShareApkDataSource, config: ShareConfig, params: ShareParams) : ShareApkHandler(dataSource, config, params) {
    override fun matches(pkg: String, activityName: String) = activityName.isNotEmpty()
    override fun share(target: ShareTarget) =
        dataSource.context.startActivity(sendIntent().setClassName(target.packageName, target.launchActivityName))
}

/** "Copy link": the app's share text, with its link, goes to the clipboard. */
class ShareApkCopyItem(dataSource: ShareApkDataSource, config: ShareConfig, params: ShareParams) : ShareApkHandler(dataSource, config, params) {
    override fun matches(pkg: String, activityName: String) = pkg == ShareItem.COPY
    override fun share(target: ShareTarget) {
        (dataSource.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", text()))
        Toast.makeText(dataSource.context, R.string.share_link_copied, Toast.LENGTH_SHORT).show()
    }
}

/** "More": the system's share sheet, with the APK. */
class ShareApkSystemItem(dataSource: ShareApkDataSource, config: ShareConfig, params: ShareParams) : ShareApkHandler(dataSource, config, params) {
    override fun matches(pkg: String, activityName: String) = pkg == ShareItem.MORE
    override fun share(target: ShareTarget) = dataSource.context.startActivity(Intent.createChooser(sendIntent(), null))
}
