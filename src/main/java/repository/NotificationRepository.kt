package repository

import aur.AppHolder
import businessaction.BusinessActionItem
import businessaction.NotificationOption
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator
import com.tornero.altezo.official.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import notification.IBusinessNotificationItem
import videosite.SiteNotification
import videosite.VideoSite

/** A page of notifications and the query (the site's token) of the page after it ("" at the end). */
class NotificationPage(val items: List<IBusinessNotificationItem>, val nextQuery: String)

/** A change to notifications already loaded; a list applies it in place. */
sealed class NotificationChange {
    class Updated(val value: IBusinessNotificationItem) : NotificationChange()
    class Removed(val value: IBusinessNotificationItem) : NotificationChange()
    /** Rows moved: [third] rows from position [first] to position [second]. */
    class Moved(val first: Int, val second: Int, val third: Int) : NotificationChange()
}

/** The signed-in account's notifications on the video site, and what is done with them. */
object NotificationRepository {

    private val changes = MutableSharedFlow<NotificationChange>(extraBufferCapacity = 64)

    /** The notifications loaded, by id, so that a change reaches each list that shows them. */
    private val loaded = mutableMapOf<String, SiteNotificationItem>()

    fun observeChanges(): Flow<NotificationChange> = changes

    /** A page of the notifications of the account [scene] names ("": nobody signed in, none). */
    suspend fun load(query: String, scene: String): NotificationPage = withContext(Dispatchers.IO) {
        if (scene.isEmpty()) return@withContext NotificationPage(emptyList(), "")
        val cookie = AccountHolder.getLoginCookie()
        val response = VideoSite.notifications(cookie, query)
        val page = response.body ?: throw IOException("notifications: ${response.code}")
        val items = page.items.map { SiteNotificationItem(it, VideoSite.isNotificationRead(cookie, it.id)) }
        synchronized(loaded) { items.forEach { loaded[it.id()] = it } }
        NotificationPage(items, page.nextToken)
    }

    /** Marks a notification read on the site through its RECORD endpoint. */
    suspend fun record(id: String, title: String, endpoint: String) {
        perform(endpoint)
        val item = synchronized(loaded) { loaded[id]?.copy(read = true)?.also { loaded[id] = it } } ?: return
        changes.emit(NotificationChange.Updated(item))
    }

    /** Hides this notification. */
    suspend fun hide(item: IBusinessNotificationItem, action: BusinessActionItem) {
        perform(action.endpoint)
        changes.emit(NotificationChange.Removed(item))
    }

    /** Turns off the notifications of the item's channel: every one of them goes. */
    suspend fun dismiss(item: IBusinessNotificationItem, action: BusinessActionItem) {
        perform(action.endpoint)
        val channel = (item as? SiteNotificationItem)?.notification?.channel
        val gone = synchronized(loaded) { loaded.values.filter { it.notification.channel == channel } }
        (gone.ifEmpty { listOf(item) }).forEach { changes.emit(NotificationChange.Removed(it)) }
    }

    private suspend fun perform(endpoint: String) = withContext(Dispatchers.IO) {
        val response = VideoSite.notificationAction(AccountHolder.getLoginCookie(), endpoint)
        if (!response.isSuccess) throw IOException("$endpoint: ${response.code}")
    }
}

/** A notification of the site, as the lists show it. */
data class SiteNotificationItem(val notification: SiteNotification, val read: Boolean) : IBusinessNotificationItem {

    private val channelName get() = VideoSite.channel(notification.channel)?.name ?: ""

    override fun id() = notification.id
    override fun type() = notification.type
    override fun title() = notification.text
    override fun subtitle() = AppHolder.getContext().getString(R.string.notification_subtitle, channelName, notification.age)
    override fun videoId() = notification.video
    override fun isRead() = read

    override fun actions(): List<BusinessActionItem> = listOfNotNull(
        notification.comment.takeIf { it.isNotEmpty() }?.let {
            BusinessActionItem("LINKED_COMMENT", "${DeeplinkNavigator.SCHEME}://video?id=${notification.video}&lc=$it")
        },
        BusinessActionItem("RECORD", "notification/read?id=${notification.id}"),
    )

    override fun options(): MutableList<NotificationOption> {
        val context = AppHolder.getContext()
        return mutableListOf(
            BusinessActionItem("VISIBILITY_OFF", context.getString(R.string.notification_hide), "hide",
                "notification/hide?id=${notification.id}"),
            BusinessActionItem("NOTIFICATIONS_OFF", context.getString(R.string.notification_mute, channelName), "mute",
                "notification/mute?channel=${notification.channel}"),
        )
    }
}
