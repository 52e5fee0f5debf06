package businessaction

import java.io.Serializable

/**
 * An action the site offers on a list or an entry (remove a video from the history, clear it,
 * pause it, add to or remove from a playlist…), done through its endpoint; [iconName] names the
 * icon the site shows with it.
 */
class BusinessActionItem(val type: String, val endpoint: String, val title: String = "", private val icon: String = "") : Serializable {

    fun iconName(): String = icon

    /** What the site's endpoint is called with. */
    fun params(): String = endpoint
}
