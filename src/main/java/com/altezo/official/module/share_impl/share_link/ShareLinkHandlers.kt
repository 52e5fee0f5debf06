package com.altezo.official.module.share_impl.share_link

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.tornero.altezo.official.R
import sharedata.ShareConfig
import sharehandler.ShareHandler
import shareitem.ShareItem
import shareparams.ShareParams
import sharetarget.ShareTarget

/** Builds the app's share: the intent whose targets the link page lists, and the text it sends. */
class ShareHelper(val context: Context) {
    private val config = ShareConfig()

    fun createIntent(): Intent? = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, config.title)

    /** The text sent: the app's link, or the invite link [params] carry. */
    fun text(params: ShareParams) = config.text(params.link() ?: config.url)

    fun start(intent: Intent) = context.startActivity(intent)
}

/** A handler of the link page: shares the app's link with the params it was last handed. */
abstract class AppLinkHandler(
    protected val shareHelper: ShareHelper,
    protected val owner: LifecycleOwner,
    private var config: ShareParams,
) : ShareHandler {
    override fun params() = config

    override fun configure(params: ShareParams) {
        config = params
    }

    protected fun sendIntent(): Intent = shareHelper.createIntent()!!.putExtra(Intent.EXTRA_TEXT, shareHelper.text(config))
}

/** "Copy link": the app's share text goes to the clipboard. */
class SettingsDebugItem(shareHelper: ShareHelper, owner: LifecycleOwner, config: ShareParams) : AppLinkHandler(shareHelper, owner, config) {
    override fun accepts(pkg: String, activityName: String) = pkg == ShareItem.COPY
    override fun share(target: ShareTarget) {
        val context = shareHelper.context
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("link", shareHelper.text(params())))
        Toast.makeText(context, R.string.share_link_copied, Toast.LENGTH_SHORT).show()
    }
}

/** "More": the system's share sheet. */
class ShareMyselfDataSource(shareHelper: ShareHelper, owner: LifecycleOwner, config: ShareParams) : AppLinkHandler(shareHelper, owner, config) {
    override fun accepts(pkg: String, activityName: String) = pkg == ShareItem.MORE
    override fun share(target: ShareTarget) = shareHelper.start(Intent.createChooser(sendIntent(), null))
}

/** An app's share activity, started with the app's share text. */
class BaseAdItem(shareHelper: ShareHelper, owner: LifecycleOwner, config: ShareParams) : AppLinkHandler(shareHelper, owner, config) {
    override fun accepts(pkg: String, activityName: String) = activityName.isNotEmpty()
    override fun share(target: ShareTarget) = shareHelper.start(sendIntent().setClassName(target.packageName, target.launchActivityName))
}

/** The page's other handlers take what the ones before them take: an app's share activity. */
typealias JsonLogger = BaseAdItem
typealias ShareLinkHandler = BaseAdItem
typealias ColorCycleDrawable = BaseAdItem
