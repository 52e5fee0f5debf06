/*
 * Holds the live chat page's state in LiveData fields and hands chat work to a LiveChatController
 * that is built lazily from the entry passed to setup. setup must run first, because the
 * controller's initializer reads the lateinit entry. requestChat and loadChat share one job slot
 * and connect uses another, so each new call cancels the earlier job of its kind; onCleared
 * cancels both. Sending takes its text from an explicit argument or the input LiveData, and clears
 * the input after handing the text to the controller.
 */
package com.altezo.official.module.livechat_impl.viewmodel

import livechatmodel.LiveState
import livechatmodel.SettingsDebugItem
import livechatmodel.ShareMyselfDataSource
import livechatdata.LiveChatController
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import logging.AppLogger
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.ChatInputData
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.ChatItem
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.ChatMessage
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.Emote
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatEntry
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.SuperChat
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.Ticker
import com.altezo.official.module.livechat_impl.ChatAction
import com.altezo.official.module.livechat_interface.LiveChatContract
import com.tornero.altezo.official.R
import resource.toResString
import kotlinx.coroutines.Job

class LiveChatViewModel : PageViewModel(), LiveChatContract {

    private lateinit var liveChatEntry: LiveChatEntry

    val statusText = MutableLiveData("")
    override val viewerCount = MutableLiveData(0L)
    val messages = MutableLiveData<List<ChatItem>>()

    val replyTarget = MutableLiveData<ShareMyselfDataSource<ChatMessage>?>(null)

    val chatMode = MutableLiveData<SettingsDebugItem>(SettingsDebugItem.Mode)

    val sendEnabled = MutableLiveData(false)

    val liveState = MutableLiveData<LiveState?>(null)

    val superChats = MutableLiveData<List<SuperChat>>()
    val tickers = MutableLiveData<List<Ticker>>()

    val inputText = MutableLiveData<String>("")
    val emoteMap = mutableMapOf<String, Emote>()

    val scrollState = MutableLiveData<Pair<String, Boolean>?>(null)

    private var fetchJob: Job? = null
    private var replyJob: Job? = null

    /**
     * The controller gets this view model as its second argument, and touching it before setup
     * throws because liveChatEntry is still uninitialized.
     */
    private val controller: LiveChatController by lazy { LiveChatController(liveChatEntry, this) }

    fun setup(liveChatEntry: LiveChatEntry) {
        this.liveChatEntry = liveChatEntry
        // Replay entries get one resource string and live entries get another.
        statusText.value = if (liveChatEntry.isReplay) R.string.aiw.toResString() else R.string.aiz.toResString()
    }

    fun requestChat(continuation: String?, hidden: String?) {
        // With no continuation, nothing is requested and any earlier fetch keeps running.
        if (continuation == null) return
        fetchJob?.cancel()
        fetchJob = controller.requestChat(continuation, hidden.orEmpty())
    }

    fun loadChat(continuation: String?) {
        fetchJob?.cancel()
        // Unlike requestChat, a null continuation is not rejected here; it is passed on as an
        // empty string.
        fetchJob = controller.loadChat(continuation.orEmpty())
    }

    override fun connect(channelId: String?, liveId: String?) {
        // Both ids are required; if either is null, the existing connection job is left as it is.
        if (channelId != null && liveId != null) {
            replyJob?.cancel()
            replyJob = controller.connect(channelId, liveId)
        }
    }

    // Appends "@author " to the current input text
    fun replyTo(wrapped: ShareMyselfDataSource<*>) {
        // A null author name leaves the input unchanged.
        wrapped.authorName?.let { name ->
            val current = inputText.value ?: ""
            val builder = SpannableStringBuilder(current)

            // The separator is added only after existing text, so "hi" becomes "hi @Ann " while
            // empty input becomes "@Ann ".
            if (builder.isNotEmpty()) builder.append(" ")
            builder.append("@$name")
            builder.append(" ")

            inputText.value = builder.toString()
        }
    }

    public override fun onCleared() {
        replyJob?.cancel()
        fetchJob?.cancel()
    }

    companion object

    fun sendMessage(inputString: String? = null, inputData: ChatInputData) {
        // An explicit inputString takes precedence over the typed text even when it is empty, and
        // then nothing is sent.
        val messageText = inputString ?: inputText.value
        AppLogger.tag("LiveChatViewModel").d("sendLiveChatMessage: inputString is $messageText")
        // Null or empty text returns here, so the input is not cleared.
        if (messageText.isNullOrEmpty()) return
        controller.sendMessage(messageText, inputData)
        inputText.value = ""
    }

    fun sendAction(action: ChatAction?) {
        if (action == null) return
        controller.sendAction(action)
    }
}
