/*
 * Asks the message DAO for messages due at the current time, delivers each as a notification
 * through the push service, then sets its status to SHOWN.
 */
package ajs

import ajw.Scheduler
import com.altezo.official.module.push_impl.data.db.NTMessageDatabase
import com.altezo.official.module.push_impl.data.db.NTMessageEntity
import com.altezo.official.module.push_interface.NotificationMessage
import com.altezo.official.module.push_interface.PushInterfaceProvider

/** Shows each stored notification message whose time has come, once. */
class MessageScheduler : Scheduler {

    override fun refresh(force: Boolean) {
        val dao = NTMessageDatabase.instance.messageDao()
        for (message in dao.due(System.currentTimeMillis())) {
            PushInterfaceProvider.instance.service.deliver(NotificationMessage().apply {
                title = message.title
                content = message.desc
                imageUrl = message.image
                jumpUrl = message.actionInfo
                type = message.action
            })
            // The status is written only after deliver returns, so a throwing delivery leaves this
            // message's status unchanged.
            dao.setStatus(message.messageId, NTMessageEntity.SHOWN)
        }
    }
}
