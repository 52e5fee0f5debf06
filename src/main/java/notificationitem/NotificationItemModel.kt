package notificationitem

import android.view.View
import android.widget.TextView
import businessaction.NotificationOption
import com.altezo.official.page.list_frame.ListItem
import com.tornero.altezo.official.R
import notification.IBusinessNotificationItem

/** A notification's row: its text, channel and age, a dot while unread, and its menu. */
class NotificationItemModel(val item: IBusinessNotificationItem, private val listener: CommentLinkClick) : ListItem {

    /** What a row's taps reach: the row itself, and its menu button. */
    interface CommentLinkClick {
        fun onCommentLinkClick(item: IBusinessNotificationItem)
        fun onOptionsMenu(view: View, item: IBusinessNotificationItem, options: MutableList<NotificationOption>)
    }

    override fun getLayoutId() = R.layout.item_app_notification

    override fun bind(view: View, viewModel: Any?) {
        view.findViewById<TextView>(R.id.notification_title).text = item.title()
        view.findViewById<TextView>(R.id.notification_subtitle).text = item.subtitle()
        view.findViewById<View>(R.id.notification_unread).visibility = if (item.isRead()) View.INVISIBLE else View.VISIBLE
        view.setOnClickListener { listener.onCommentLinkClick(item) }
        view.findViewById<View>(R.id.notification_more).setOnClickListener { listener.onOptionsMenu(it, item, item.options()) }
    }
}
