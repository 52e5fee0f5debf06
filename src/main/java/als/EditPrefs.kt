package als

import alq.TextSettings

/** The texts the user edits. */
object EditPrefs {
    fun setName(name: String) {
        TextSettings.Store.get()?.set(name)
    }
}
