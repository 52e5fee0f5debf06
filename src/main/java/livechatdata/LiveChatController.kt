/*
 * Runs a stream's live chat on background coroutines and pushes each result into the view model's
 * live data. Each load walks the site's chat pages from a token until none remain. It turns each
 * message into a pinned or plain row, drops the hidden author and every dismissed pinned message,
 * and posts the list with the viewer count and live state. Polling, sending and message actions
 * end by reloading or by editing the posted list. They share the dismissed set, which is
 * synchronized because the jobs run on IO threads.
 */
package livechatdata

import androidx.lifecycle.viewModelScope
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.BusinessLiveChatTextSegment
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.ChatInputData
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.ChatItem
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.Emote
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatAction
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatEntry
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatItem
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatTextItem
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatTopItem
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.livechat_impl.ChatAction
import com.altezo.official.module.livechat_impl.MessageOperation
import com.altezo.official.module.livechat_impl.viewmodel.LiveChatViewModel
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livechatmodel.LiveState
import util.ResourceUtils
import videosite.SiteChatMessage
import videosite.VideoSite

/**
 * The live chat of [entry]'s stream on the video site: loads its messages, in order, into [vm],
 * keeps them current while connected, sends the account's messages and performs the operations on
 * a message.
 */
class LiveChatController(private val entry: LiveChatEntry, private val vm: LiveChatViewModel) {

    /** The pinned messages the user dismissed. */
    private val dismissed: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf<String>())

    /** Loads the chat from [continuation]; [hidden] names an author whose messages are left out ("" for none). */
    fun requestChat(continuation: String, hidden: String): Job = io { load(continuation, hidden) }

    fun loadChat(continuation: String): Job = io { load(continuation, "") }

    /** Follows the live stream [liveId]: the chat is loaded again every [POLL_MS]. */
    fun connect(channelId: String, liveId: String): Job = io {
        // The loop ends when the job is cancelled, and delay also stops on cancellation; each load
        // starts about 2 s after the previous one ends, the first 2 s after connecting.
        while (isActive) {
            delay(POLL_MS)
            load("", "")
        }
    }

    fun sendMessage(text: String, inputData: ChatInputData): Job = io {
        val name = AccountHolder.current()?.getName().orEmpty()
        // The chat reloads only when the site reports success; on failure nothing is posted.
        if (VideoSite.sendChat(AccountHolder.getLoginCookie(), inputData.params, text, name).isSuccess) load("", "")
    }

    fun sendAction(action: ChatAction): Job = io {
        val item = action.item
        val state = when (action.type) {
            // Dismissing is local only: the id joins the set every later load filters on, and the
            // row leaves the posted list at once.
            ChatAction.Type.DISMISS_PINNED -> {
                item?.let { dismissed += it.id }
                vm.messages.postValue(vm.messages.value.orEmpty().filter { it.id != item?.id })
                MessageOperation.State.DONE
            }
            else -> if (!VideoSite.chatCommand(AccountHolder.getLoginCookie(), action.params).isSuccess) MessageOperation.State.FAILED
            else when (action.type) {
                ChatAction.Type.BLOCK -> {
                    // A block drops from the current list every message whose author name matches
                    // the blocked one, with no reload.
                    vm.messages.postValue(vm.messages.value.orEmpty().filter { (it as? LiveChatItem)?.authorName() != item?.authorName() })
                    MessageOperation.State.BLOCK_SUCCESSFULLY
                }
                // Unblocking needs a reload to bring that author's messages back.
                ChatAction.Type.TO_UNBLOCK -> MessageOperation.State.UNBLOCK_SUCCESSFULLY.also { load("", "") }
                else -> MessageOperation.State.DONE.also { load("", "") }
            }
        }
        // a block can be undone: the author's params unblock them
        val undo = item?.takeIf { state == MessageOperation.State.BLOCK_SUCCESSFULLY }
            ?.let { LiveChatAction(ResourceUtils.getString(R.string.livechat_undo), it.author.params) }
        // onResult runs on the main thread, after any reload above has posted.
        withContext(Dispatchers.Main) { action.onResult(MessageOperation(state, item, undo)) }
    }

    /**
     * Each job runs on the IO dispatcher in the view model's scope, so clearing the view model
     * cancels it.
     */
    private fun io(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) = vm.viewModelScope.launch(Dispatchers.IO, block = block)

    /** Every message from [token] on, oldest first. */
    private fun load(token: String, hidden: String) {
        val messages = mutableListOf<ChatItem>()
        var next = token
        do {
            // If any page comes back without a body the whole load stops and nothing is posted, so
            // the shown chat stays as it was.
            val page = VideoSite.liveChat(entry.videoId, next, AccountHolder.getLoginCookie()).body ?: return
            // For example, pages of 3 and 2 messages, one of them dismissed, post 4 rows in page
            // order.
            page.items.filter { it.author != hidden && it.id !in dismissed }.mapTo(messages, ::item)
            next = page.nextToken
        } while (page.hasMore)
        // postValue is needed because this runs off the main thread.
        vm.messages.postValue(messages)
        // The viewer count is 0 when the site has no such video.
        vm.viewerCount.postValue(VideoSite.video(entry.videoId)?.views ?: 0L)
        // A replay entry shows as ended, any other as live.
        vm.liveState.postValue(if (entry.isReplay) LiveState.ENDED else LiveState.LIVE)
    }

    private fun item(m: SiteChatMessage): LiveChatItem {
        // The author's params take the form unblock/<author>; sendAction builds a block's undo
        // from them.
        val author = Emote(m.author, "unblock/${m.author}")
        val text = listOf(BusinessLiveChatTextSegment(null, m.text))
        // A pinned message becomes a top item, any other a text item; the message id fills both id
        // slots.
        return if (m.pinned) LiveChatTopItem(m.id, author, text, m.id) else LiveChatTextItem(m.id, author, text, m.id)
    }

    private companion object {
        const val POLL_MS = 2_000L
    }
}
