/*
 * Asks the trending DAO for items due at the current time, delivers each as a notification through
 * the push service, then marks it shown with status 1.
 */
package ajr

import ajw.Scheduler
import com.altezo.official.module.push_impl.data.db.PushMsgDatabase
import com.altezo.official.module.push_interface.NotificationMessage
import com.altezo.official.module.push_interface.PushInterfaceProvider

/** Shows each stored trending item whose time has come, once. */
class TrendingScheduler : Scheduler {

    override fun refresh(force: Boolean) {
        val dao = PushMsgDatabase.instance.trendingMsgDao()
        for (item in dao.due(System.currentTimeMillis())) {
            PushInterfaceProvider.instance.service.deliver(NotificationMessage().apply {
                title = item.title
                content = item.msg
                imageUrl = item.image
                // A non-empty action wins; otherwise a non-empty itemId becomes a video deep link,
                // and with both empty jumpUrl is the empty string.
                jumpUrl = item.action.ifEmpty { item.itemId.takeIf { it.isNotEmpty() }?.let { "altezo://video?id=$it" } ?: "" }
                type = item.type
                extra = item.itemId
            })
            dao.setShowStatus(item.id, 1)
        }
    }
}
