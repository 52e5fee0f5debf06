package com.altezo.official.util

import android.content.Intent

/**
 * A page that acts once when it first comes to the foreground: [onProcessFirstForeground] for
 * the first such page of the process, [onPageFirstForeground] for each later page instance. The
 * page-level once is kept in the page's intent, so it survives a recreation and, through
 * [transfer], a new intent.
 */
interface IFirstForeground {

    /** Names the page kind; the intent extra that marks a page as done is built from it. */
    val firstForegroundKey: String

    /** True until the first page of this kind in the process came to the foreground. */
    var processFirst: Boolean

    fun onProcessFirstForeground(from: String) {}

    fun onPageFirstForeground(from: String) {}

    /** Called on each foreground; runs at most one of the hooks, once per page. */
    fun onFirstForeground(intent: Intent, from: String) {
        if (intent.getBooleanExtra(doneKey(), false)) return
        intent.putExtra(doneKey(), true)
        if (processFirst) {
            processFirst = false
            onProcessFirstForeground(from)
        } else {
            onPageFirstForeground(from)
        }
    }

    private fun doneKey() = "first_foreground_done#$firstForegroundKey"

    /** Carries the page's done mark from its old intent to the one replacing it. */
    fun transfer(old: Intent, new: Intent?) {
        if (new != null && old.getBooleanExtra(doneKey(), false)) {
            new.putExtra(doneKey(), true)
        }
    }
}
