package notificationlist

import androidx.lifecycle.MutableLiveData
import com.altezo.official.page.list_frame.ListItem
import notification.IBusinessNotificationItem
import notificationitem.NotificationItemModel

/**
 * Keeps a list's notification rows ([itemsLiveData]) and applies changes to them in place: a
 * notification updated gets a new row made by [toModel], one removed loses its row.
 */
class NotificationModelMapper(private val toModel: (IBusinessNotificationItem) -> NotificationItemModel) {

    val itemsLiveData = MutableLiveData<List<ListItem>>(emptyList())

    private val rows get() = itemsLiveData.value.orEmpty()

    private fun indexOf(item: IBusinessNotificationItem) =
        rows.indexOfFirst { (it as? NotificationItemModel)?.item?.id() == item.id() }

    fun update(item: IBusinessNotificationItem) {
        val index = indexOf(item).takeIf { it >= 0 } ?: return
        itemsLiveData.value = rows.toMutableList().apply { set(index, toModel(item)) }
    }

    fun remove(item: IBusinessNotificationItem) {
        val index = indexOf(item).takeIf { it >= 0 } ?: return
        itemsLiveData.value = rows.toMutableList().apply { removeAt(index) }
    }

    fun move(from: Int, to: Int, count: Int) {
        val list = rows.toMutableList()
        if (from < 0 || count <= 0 || from + count > list.size) return
        val moved = list.subList(from, from + count).toList()
        repeat(count) { list.removeAt(from) }
        list.addAll(to.coerceIn(0, list.size), moved)
        itemsLiveData.value = list
    }
}
