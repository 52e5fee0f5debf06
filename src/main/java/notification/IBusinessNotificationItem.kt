package notification

import businessaction.BusinessActionItem
import businessaction.NotificationOption

/** A notification of the account, as a list shows it. */
interface IBusinessNotificationItem {
    fun id(): String
    /** "video" or "comment". */
    fun type(): String
    fun title(): String
    fun subtitle(): String
    /** The video it is about. */
    fun videoId(): String
    fun isRead(): Boolean
    /** Its actions: "LINKED_COMMENT" (the comment's link) and "RECORD" (marks it read). */
    fun actions(): List<BusinessActionItem>
    /** The options its menu offers. */
    fun options(): MutableList<NotificationOption>
}
