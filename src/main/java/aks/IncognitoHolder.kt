package aks

import alp.DebugValue

/** Incognito, kept in the app's settings. */
object IncognitoHolder {
    private val incognito = DebugValue("incognito", false)

    var isIncognito: Boolean
        get() = incognito.isEnabled()
        set(value) = incognito.setEnabled(value)

    fun flow() = incognito.enabledFlow()
}
