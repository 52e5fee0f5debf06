package invitecode

import aur.AppHolder

/** The last invitation code entered, kept on the device. */
object InviteCodeCache {

    fun save(code: String) {
        AppHolder.getContext().getSharedPreferences("coins_invite", 0).edit().putString("code", code).apply()
    }

    fun get(): String? = AppHolder.getContext().getSharedPreferences("coins_invite", 0).getString("code", null)
}
