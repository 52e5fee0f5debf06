package com.altezo.official.module.livechat_impl

import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatItem

/**
 * An operation on a message of the chat, with the site's [params] for it; [onResult] hears how it
 * went (on the main thread).
 */
class ChatAction(
    val type: Type,
    val params: String,
    val item: LiveChatItem?,
    val onResult: (MessageOperation) -> Unit = {},
) {
    enum class Type { REPORT, DELETE, BLOCK, TO_UNBLOCK, DISMISS_PINNED }
}
