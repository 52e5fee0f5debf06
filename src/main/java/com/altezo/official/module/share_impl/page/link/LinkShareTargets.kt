package com.altezo.official.module.share_impl.page.link

import android.content.Intent
import sharecore.ShareContext
import sharehandler.ShareHandler
import shareintent.ShareIntentProvider
import shareitem.ShareItem
import shareparams.ShareParams
import sharetarget.ShareTarget

/** The intent a link is shared with: plain text. */
class BaseAdItem : ShareIntentProvider {
    override val intent: Intent? get() = Intent(Intent.ACTION_SEND).setType("text/plain")
}

/** The link page's share params. */
class JsonLogger : ShareParams {
    override var linkType = defaultLinkType()
}

/** A handler of the link page: shares [link] under [title] through [host]'s intent. */
abstract class LinkShareHandler(
    protected val title: String,
    protected val link: String,
    protected val host: ShareIntentProvider,
    private val params: ShareParams,
    protected val context: ShareContext,
) : ShareHandler {
    override fun params() = params

    protected fun text() = if (title.isEmpty()) link else "$title\n$link"

    protected fun sendIntent(): Intent = (host.intent ?: Intent(Intent.ACTION_SEND).setType("text/plain"))
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, text())
}

/** "Copy link": the link goes to the clipboard. */
class ShareMyselfDataSource(title: String, link: String, host: ShareIntentProvider, params: ShareParams, context: ShareContext) :
    LinkShareHandler(title, link, host, params, context) {
    override fun canHandle(pkg: String, activityName: String) = pkg == ShareItem.COPY
    override fun share(target: ShareTarget) = context.copy(link)
}

/** "More": the system's share sheet. */
class ShareLinkHandler(title: String, link: String, host: ShareIntentProvider, params: ShareParams, context: ShareContext) :
    LinkShareHandler(title, link, host, params, context) {
    override fun canHandle(pkg: String, activityName: String) = pkg == ShareItem.MORE
    override fun share(target: ShareTarget) = context.start(Intent.createChooser(sendIntent(), title))
}

/** An app's share activity, started with the link. */
class ColorCycleDrawable(title: String, link: String, host: ShareIntentProvider, params: ShareParams, context: ShareContext) :
    LinkShareHandler(title, link, host, params, context) {
    override fun canHandle(pkg: String, activityName: String) = activityName.isNotEmpty()
    override fun share(target: ShareTarget) =
        context.start(sendIntent().setClassName(target.packageName, target.launchActivityName))
}
