package actionoption

import java.io.Serializable

/** An action the site offers on an entry ("NOT_INTERESTED", "LIKE", "SUBSCRIBE"…), done through its endpoint. */
interface IBusinessActionItem {
    val type: String
    val endpoint: String

    /** What the site's endpoint is called with. */
    fun params(): String = endpoint
}

/** Such an action; [iconName] names the icon the site shows with it. */
class BusinessActionItem(override val type: String, override val endpoint: String, private val icon: String = "") : IBusinessActionItem, Serializable {
    fun iconName(): String = icon
}
