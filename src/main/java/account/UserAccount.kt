package account

/** The signed-in account as the app's pages know it: its id and its name. */
class UserAccount(private val accountId: String, private val accountName: String) {
    fun accountId(): String = accountId

    fun accountName(): String = accountName

    override fun toString() = "UserAccount($accountId, $accountName)"
}
