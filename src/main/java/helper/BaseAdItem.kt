package helper

/** The names the sign-in flow goes by: signing in, and switching to another account. */
class BaseAdItem {

    fun getLoginName() = "site_login"

    fun getSwitchAccountName() = "site_switch_account"
}
