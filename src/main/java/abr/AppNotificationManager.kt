package abr

import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.me_interface.BadgeCountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import repository.NotificationRepository

/** The in-app notifications' manager: keeps the signed-in account's unread count, the Me tab's badge. */
object AppNotificationManager {

    private val unread = MutableStateFlow(0)
    private var started = false

    /** The number of unread notifications of the signed-in account (0 signed out). */
    val unreadCount: StateFlow<Int> get() = unread

    /** Starts counting: again at each sign-in change and at each change to a notification. */
    fun initialize() {
        if (started) return
        started = true
        merge(AccountHolder.userFlow(), NotificationRepository.observeChanges())
            .onEach { unread.value = count().also { BadgeCountRepository.count().value = it } }
            .launchIn(CoroutineScope(SupervisorJob() + Dispatchers.IO))
    }

    private suspend fun count(): Int {
        val account = AccountHolder.current() ?: return 0
        var total = 0
        var query = ""
        do {
            val page = runCatching { NotificationRepository.load(query, account.id()) }.getOrNull() ?: return total
            total += page.items.count { !it.isRead() }
            query = page.nextQuery
        } while (query.isNotEmpty())
        return total
    }
}
