/*
 * Backs a dialog page that grants debug access for a typed code. queryInput clears input, and
 * confirmInput compares the trimmed text with a fixed string and calls DebugAccess.unlock() on an
 * exact match. The DialogPage getters expose the visibility and hide LiveData.
 */
package com.altezo.official.module.settings_impl.debug.entrance

import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.settings_impl.debug.DebugAccess
import kotlin.text.Charsets

class DebugEntranceViewModel : PageViewModel(), DialogPage {

    override fun getUiVisible(): MutableLiveData<Boolean> = _uiVisible

    override fun getUiDispatchHide(): MutableLiveData<Boolean> = _uiDispatchHide

    private val _uiVisible =  MutableLiveData<Boolean>()

    private val _uiDispatchHide = MutableLiveData<Boolean>()

    /**
     * confirmInput decodes these bytes back to a String with UTF-8 before comparing.
     */
    private val secretBytes =
        "DEBUG_PASSWORD_PLACEHOLDER".toByteArray(Charsets.UTF_8)

    private val _input = MutableLiveData<String>()
    val input: MutableLiveData<String> = _input

    fun queryInput() {
        _input.value = ""
    }

    fun confirmInput() {
        // A null input skips the comparison. Trimming removes surrounding whitespace, but the
        // match stays case-sensitive.
        val trim = _input.value?.trim()
        if (trim != null) {
            val secret = String(secretBytes, Charsets.UTF_8)
            if (trim == secret) {
                DebugAccess.unlock()
            }
        }
        // This runs on every confirm, whether or not the code matched.
        getUiVisible().value = true
    }

}
