package livechatmodel

import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatItem

/** Whether the stream of a chat is still live. */
enum class LiveState { LIVE, ENDED }

/** The chat's mode: every message. */
sealed class SettingsDebugItem {
    object Mode : SettingsDebugItem()
}

/** A message and its author's name, as a reply names it. */
class ShareMyselfDataSource<T>(val item: T, val authorName: String?)

/** A message as a view shows it. */
class MessageHolder<T : LiveChatItem>(val item: T)
