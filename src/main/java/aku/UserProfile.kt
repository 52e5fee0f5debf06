package aku

/** The signed-in account as the settings show it. */
class UserProfile(private val name: String?, private val avatar: String?) {
    fun getName() = name

    fun getAvatar() = avatar
}
