/*
 * Checks the rating dialog on MainActivity. offered() counts two app opens, starts the main page,
 * confirms that no dialog shows until BottomSheetRepository.collapse, and then returns the
 * dialog's view after checking its title. rate sets the bar and calls its listener as a user
 * change would. The tests then check dismissal, whether a store review was requested, and the
 * rating saved in ReviewStore.
 */
package com.altezo.official.module.review_impl

import android.os.Looper
import android.view.View
import android.widget.RatingBar
import com.altezo.official.module.review_impl.ui.ReviewDialog
import com.altezo.official.module.review_interface.ReviewManager
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import config.ConfigHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sheet.BottomSheetRepository

/** The rate-us dialog the main page offers once the player shows, on a later open of the app. */
@RunWith(RobolectricTestRunner::class)
class ReviewDialogTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // Destroying and idling lets the activity's teardown finish before the next test.
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The dialog, after a second open of the app and a player start. */
    private fun offered(): View {
        // Two counted opens happen before the start, and the title's count argument is then 2.
        ConfigHolder.countOpen()
        ConfigHolder.countOpen()
        val app = RuntimeEnvironment.getApplication()
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        // The dialog is not shown at launch.
        assertNull(dialog())
        // The dialog shows up only after the sheet collapses.
        BottomSheetRepository.collapse()
        idle()
        val view = dialog()!!.requireView()
        assertEquals(app.getString(R.string.azo, app.getString(R.string.ib), 2), view.findViewById<android.widget.TextView>(R.id.review_title).text.toString())
        return view
    }

    /**
     * Returns null once the dialog has been dismissed, which the tests use to check dismissal.
     */
    private fun dialog() = controller!!.get().supportFragmentManager.fragments.filterIsInstance<ReviewDialog>().firstOrNull()

    private fun rate(view: View, stars: Float) {
        val bar = view.findViewById<RatingBar>(R.id.review_rating)
        bar.rating = stars
        // Setting the rating in code does not count as a user change, so the listener is called by
        // hand with fromUser true.
        bar.onRatingBarChangeListener.onRatingChanged(bar, stars, true)
        idle()
    }

    private fun savedRating(): Float {
        val end = System.currentTimeMillis() + 5000
        // Polls up to 5 s while the stored rating is still 0f, because the write may land later;
        // it returns 0f if nothing was saved.
        while (ReviewStore.Rating.get() == 0f && System.currentTimeMillis() < end) Thread.sleep(20)
        return ReviewStore.Rating.get()
    }

    @Test
    fun fiveStarsSubmitAtOnceAndGoOnToTheStoreReview() {
        rate(offered(), 5f)
        // A five-star rating closes the dialog with no Submit tap.
        assertNull(dialog())
        assertTrue(ReviewManager.storeReviewRequested())
        assertEquals(5f, savedRating())
        // Once rated, the dialog is no longer offered.
        assertFalse(ReviewManager.canShow())
    }

    @Test
    fun threeStarsAndSubmitDismissWithoutTheStore() {
        val view = offered()
        rate(view, 3f)
        // Three stars keep the dialog open until Submit is tapped.
        assertTrue(dialog() != null)
        view.findViewById<View>(R.id.review_submit).performClick()
        idle()
        assertNull(dialog())
        assertFalse(ReviewManager.storeReviewRequested())
        assertEquals(3f, savedRating())
    }
}
