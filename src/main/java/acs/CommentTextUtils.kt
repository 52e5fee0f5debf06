package acs

import acp.CommentContent

/** The "@name " that starts a reply to someone, and the text of a comment. */
object CommentTextUtils {

    private val prefix = Regex("^@(\\S+) ")

    /** The text a reply to [name] starts with. */
    fun buildReplyText(name: String, id: String): CharSequence = "@${name.replace(' ', '_')} "

    fun hasReplyPrefix(text: CharSequence?): Boolean = text != null && prefix.containsMatchIn(text)

    /** The text after the "@name " prefix, and the name it replies to (null when there is none). */
    fun splitReply(text: CharSequence): Pair<CharSequence, String?> {
        val match = prefix.find(text) ?: return text to null
        return text.substring(match.range.last + 1) to match.groupValues[1]
    }

    fun toCharSequence(content: CommentContent): CharSequence = content.text

    /** The plain text of an edited comment. */
    fun extractText(text: CharSequence): Pair<String, String?> = splitReply(text).let { it.first.toString() to it.second }
}
