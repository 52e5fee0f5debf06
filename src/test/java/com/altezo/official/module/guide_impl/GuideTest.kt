/*
 * Drives the main page's first-run guide under Robolectric. Each test launches MainActivity with
 * the launcher intent, finds the guide dialog by its class-name tag and clicks its buttons through
 * the dialog's data binding. GuideStore holds the page reached and whether the guide is done. The
 * second launch at the end of each test checks that this stored state keeps the dialog from being
 * added again.
 */
package com.altezo.official.module.guide_impl

import android.os.Looper
import android.widget.TextView
import com.altezo.official.module.guide_impl.guide.GuideDialog
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import guide_binding.FragmentGuideBinding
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

/** The first-run guide on the main page: its three pages, Next, Finish and Skip. */
@RunWith(RobolectricTestRunner::class)
class GuideTest {

    /**
     * Keeps every launched controller, including each test's second launch, so close can destroy
     * them all.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun close() {
        controllers.forEach { it.destroy() }
        idle()
    }

    /**
     * Queued main-looper tasks, such as posted fragment transactions and click effects, only run
     * when this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { controllers += it }.get().also { idle() }
    }

    /**
     * Returns null when no fragment has that tag, which is how the tests see that the guide has
     * closed.
     */
    private fun guideOf(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag(GuideDialog::class.java.name) as GuideDialog?

    @Test
    fun nextGoesThroughThePagesAndFinishIsStored() {
        val main = openMain()
        val binding = guideOf(main)!!.dataBinding as FragmentGuideBinding
        // GuideStore counts pages from 1 while the pager index starts at 0, so after two Next
        // clicks the pager is at 2 and the store is at 3.
        assertEquals(1, GuideStore.currentPage())
        binding.next.performClick()
        idle()
        binding.next.performClick()
        idle()
        assertEquals(2, binding.pager.currentItem)
        assertEquals(3, GuideStore.currentPage())
        // On the last page the Next view shows the finish label, but finishing is not stored until
        // that view is clicked.
        assertEquals(main.getString(R.string.guide_finish), (binding.next as TextView).text.toString())
        assertFalse(GuideStore.isFinished())

        binding.next.performClick()
        idle()
        assertNull(guideOf(main))
        assertTrue(GuideStore.isFinished())
        // A fresh launch reads the stored finish flag, so no guide dialog is added.
        assertNull(guideOf(openMain()))
    }

    @Test
    fun skipClosesTheGuideForGood() {
        val main = openMain()
        (guideOf(main)!!.dataBinding as FragmentGuideBinding).skip.performClick()
        idle()
        assertNull(guideOf(main))
        // Skip also persists, since a new launch shows no guide.
        assertNull(guideOf(openMain()))
    }
}
