package useraccount

import kotlinx.coroutines.flow.Flow

/** The signed-in user, as the account pages act on it. */
interface UserComponent {

    fun logout()

    /** The sign-in flow's events. */
    fun getLoginFlow(): Flow<Any?>
}
