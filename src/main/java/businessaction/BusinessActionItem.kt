package businessaction

/** An option a notification's menu offers: its id, its kind and the text shown. */
interface NotificationOption {
    fun id(): String
    fun type(): String
    fun text(): String
}

/**
 * An action of a notification as the site sends it: its [id] ("LINKED_COMMENT", "RECORD", or a menu
 * option's such as "VISIBILITY_OFF") and its text (the link, the site's endpoint, or the label),
 * with the [endpoint] a menu option is performed through.
 */
class BusinessActionItem(
    private val id: String,
    private val text: String,
    private val type: String = "",
    val endpoint: String = "",
) : NotificationOption {
    override fun id() = id
    override fun type() = type
    override fun text() = text
}
