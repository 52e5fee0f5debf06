/*
 * Reads the remote config's message array, turns each JSON object into a stored message entity,
 * inserts the batch and reports whether the message DAO then returns any message due. One
 * timestamp taken at the start is both every message's reach time and the moment of the due check.
 */
package ajz

import ajq.MessageConfig
import ajw.Registry
import com.altezo.official.module.push_impl.data.db.NTMessageDatabase
import com.altezo.official.module.push_impl.data.db.NTMessageEntity

/** Stores the notification messages the remote config schedules, each once. */
class MessageRegistry : Registry() {

    override fun register(): Boolean {
        val now = System.currentTimeMillis()
        val config = MessageConfig().messages()
        // Entries that are not objects are dropped. An entry without "id" gets an empty message id
        // and is filtered out after mapping. The notification id is the id string's hash, so equal
        // ids share one notification id. A missing start or end time leaves that side of the
        // window open, at 0 or Long.MAX_VALUE.
        val messages = (0 until config.length()).mapNotNull { config.optJSONObject(it) }.map {
            NTMessageEntity(
                messageId = it.optString("id"),
                notificationId = it.optString("id").hashCode(),
                image = it.optString("image"),
                title = it.optString("title"),
                desc = it.optString("desc"),
                place = it.optInt("place"),
                style = it.optInt("style"),
                reachTime = now,
                startTime = it.optLong("start_time", 0),
                endTime = it.optLong("end_time", Long.MAX_VALUE),
                action = it.optString("action"),
                actionInfo = it.optString("action_info"),
                vibrator = it.optInt("vibrator"),
                ring = it.optInt("ring"),
                status = NTMessageEntity.NEW
            )
        }.filter { it.messageId.isNotEmpty() }
        val dao = NTMessageDatabase.instance.messageDao()
        dao.insert(messages)
        return dao.due(now).isNotEmpty()
    }
}
