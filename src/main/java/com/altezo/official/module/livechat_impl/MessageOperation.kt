package com.altezo.official.module.livechat_impl

import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatAction
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatItem

/** How an operation on [item] went, and the action the site offers next (undo a block). */
class MessageOperation(private val state: State, private val item: LiveChatItem?, private val action: LiveChatAction? = null) {

    enum class State { BLOCK_SUCCESSFULLY, UNBLOCK_SUCCESSFULLY, DONE, FAILED }

    fun state() = state

    fun item() = item

    fun action() = action
}
