package actionoption

/** An action the site offers on an entry ("NOT_INTERESTED", "LIKE", "SUBSCRIBE"…), done through its endpoint. */
interface IBusinessActionItem {
    val type: String
    val endpoint: String
}

class BusinessActionItem(override val type: String, override val endpoint: String) : IBusinessActionItem
