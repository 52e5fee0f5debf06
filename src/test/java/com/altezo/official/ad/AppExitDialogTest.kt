/*
 * Presses back on the main screen to bring up AppExitDialog, then checks both of its buttons on
 * the same screen. The helper lets the ad layer's background work and the main looper settle
 * before looking the dialog up by its tag. The test taps the close button and checks that the
 * fragment is gone while the screen keeps running. It then reopens the dialog with a second back
 * press and taps the exit button.
 */
package com.altezo.official.ad

import android.os.Looper
import android.widget.TextView
import com.altezo.official.ad.adbusiness.exit.AppExitDialog
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Back on the main screen's last page asks, with an ad, whether to leave: "Close" stays, "Exit" leaves the app. */
@RunWith(RobolectricTestRunner::class)
class AppExitDialogTest : AdPagesTest() {

    /**
     * A field initializer, so each test instance builds its own main screen, which AdPagesTest
     * destroys afterwards.
     */
    private val main = open(MainActivity::class.java)

    private fun backToExitDialog(): AppExitDialog {
        main.onBackPressed()
        AdTestSupport.settle()
        // The cast throws if nothing was added under the tag, which fails the test at this point.
        return main.supportFragmentManager.findFragmentByTag(AppExitDialog.TAG) as AppExitDialog
    }

    @Test
    fun closeKeepsTheAppAndExitLeavesIt() {
        val dialog = backToExitDialog()
        assertFalse(main.isFinishing)
        val content = dialog.requireView()
        // Only the end of the headline is compared, so any leading text on it passes.
        assertTrue(content.findViewById<TextView>(R.id.ad_headline).text.endsWith("Daily Puzzles"))
        content.findViewById<android.view.View>(R.id.exit_close).performClick()
        AdTestSupport.settle()
        assertNull(main.supportFragmentManager.findFragmentByTag(AppExitDialog.TAG))
        assertFalse(main.isFinishing)

        // A second back press must bring up a new dialog, so closing the first one left back
        // handling in working order.
        backToExitDialog().requireView().findViewById<android.view.View>(R.id.exit_app).performClick()
        AdTestSupport.settle()
        assertTrue(main.isFinishing)
    }
}
