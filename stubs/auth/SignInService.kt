// Stand-in for the video site's sign-in service (outside this program): nobody is signed in; only
// a test's own call signs an account in. The site knows a signed-in account by its cookie.
package auth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A signed-in account of the video site. */
class SiteAccount(val id: String, private val name: String) {

    /** The cookie the site's requests carry for this account. */
    val cookie: String get() = "SID=$id"

    fun id() = id

    fun getName() = name

    fun getAvatar() = ""
}

object SignInService {

    private val current = MutableStateFlow<SiteAccount?>(null)

    /** The signed-in account, or null. */
    val account: StateFlow<SiteAccount?> get() = current

    /** Signs [account] in; the app itself never calls this, a test does. */
    fun signIn(account: SiteAccount) {
        current.value = account
    }

    fun signOut() {
        current.value = null
    }
}
