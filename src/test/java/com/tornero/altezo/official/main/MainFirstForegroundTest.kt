/*
 * Checks the first-foreground bookkeeping of IMainFirstForeground. Only the first page gets the
 * process-wide callback, each later page gets its own page callback once, and transfer carries a
 * page's handled state onto a new intent. The static isMainProcessFirst flag is shared by every
 * page, so the test sets it first.
 */
package com.tornero.altezo.official.main

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainFirstForegroundTest {

    /**
     * Records each callback in order, so a repeated call would show up as a duplicate entry.
     */
    class Page : IMainFirstForeground {
        val calls = mutableListOf<String>()
        override fun onProcessFirstForeground(from: String) { calls += "process" }
        override fun onPageFirstForeground(from: String) { calls += "page" }
    }

    @Test
    fun processOnceThenOncePerPageAndANewIntentKeepsThePageDone() {
        IMainFirstForeground.isMainProcessFirst = true
        val first = Page()
        val firstIntent = Intent()
        // The second call with the same intent must add nothing.
        repeat(2) { first.onFirstForeground(firstIntent, "MainActivity") }
        assertEquals(listOf("process"), first.calls)

        val second = Page()
        val secondIntent = Intent()
        repeat(2) { second.onFirstForeground(secondIntent, "MainActivity") }
        assertEquals(listOf("page"), second.calls)

        val newIntent = Intent()
        // After transfer, the new intent already counts as handled, so this third call leaves the
        // list unchanged.
        second.transfer(secondIntent, newIntent)
        second.onFirstForeground(newIntent, "MainActivity")
        assertEquals(listOf("page"), second.calls)
    }
}
