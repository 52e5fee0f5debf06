package com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat

/** The live chat of a stream: its video and channel, and whether it is the replay of an ended one. */
class LiveChatEntry(val videoId: String, val channelId: String, val isReplay: Boolean)

/** What sending a message needs: the stream it goes to. */
class ChatInputData(val params: String)

/** Anything the live chat lists. */
interface ChatItem {
    val id: String
}

/** A message pinned above the chat. */
interface ChatMessage : ChatItem

/** A message of the chat: its author and text; [params] asks the site for its operations. */
abstract class LiveChatItem(override val id: String, val author: Emote, val segments: List<BusinessLiveChatTextSegment>, val params: String) : ChatItem {
    fun authorName(): String = author.name

    fun text(): String = segments.joinToString("") { it.text.orEmpty() }
}

class LiveChatTextItem(id: String, author: Emote, segments: List<BusinessLiveChatTextSegment>, params: String) :
    LiveChatItem(id, author, segments, params)

/** The message pinned at the top of the chat. */
class LiveChatTopItem(id: String, author: Emote, segments: List<BusinessLiveChatTextSegment>, params: String) :
    LiveChatItem(id, author, segments, params), ChatMessage

/** An event of the chat (a member joined and the like). */
class LiveChatEventItem(id: String, author: Emote, segments: List<BusinessLiveChatTextSegment>, params: String) :
    LiveChatItem(id, author, segments, params)

/** A name with the site's params for it: an emoji, or a message's author (whose params unblock them). */
class Emote(val name: String, val params: String)

/** An action the site offers after an operation, as undoing a block. */
class LiveChatAction(private val text: String, val params: String) {
    fun text(): String = text
}

/** An operation of the site's menu of a message: its label and its params. */
class ShareMyselfDataSource(val text: String, val params: String)

/** A paid message held above the chat. */
class SuperChat(val item: LiveChatItem)

/** A ticker of the chat's paid messages. */
class Ticker(val item: LiveChatItem)
