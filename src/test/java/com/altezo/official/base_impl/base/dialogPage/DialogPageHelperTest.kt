/*
 * Opens the main screen from its launcher intent, then posts a TipsDialog with a DialogCover.Cover
 * list to the main view model's dialogLiveData. The host is expected to show that dialog as a
 * fragment tagged with the dialog's class name. Each test then fires one of the dialog page's own
 * close signals, closeSignal or closeEvent. It checks that only the fragment goes away while
 * MainActivity keeps running.
 */
package com.altezo.official.base_impl.base.dialogPage

import android.os.Looper
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.base_impl.view.LoadingPageViewModel
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import dc.DialogCover
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A dialog page that a page's view model shows through its host, and that its own signals close. */
@RunWith(RobolectricTestRunner::class)
class DialogPageHelperTest {

    /**
     * An empty subclass that gives TipsDialog a view model type of its own.
     */
    class TipsViewModel : LoadingPageViewModel()

    class TipsDialog : DialogPageHelper<TipsViewModel>() {
        override fun createMainViewModel(): MainViewModel = getViewModel(TipsViewModel::class.java)
        override fun createDataBindingConfig() = DataBindingConfig(R.layout.dz, 145)
    }

    /**
     * Null until showTips builds a screen, so close only destroys what a test actually opened.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        // Runs the main-thread work queued by the destroy before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun showTips(): Pair<MainActivity, TipsDialog> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        // Lets the screen's start-up work run before the dialog is posted.
        idle()
        val dialog = TipsDialog()
        (main.vm as PageViewModel).dialogLiveData.value = dialog to listOf(DialogCover.Cover)
        idle()
        return main to dialog
    }

    @Test
    fun thePagesCloseSignalDismissesItsDialogAndTheHostStays() {
        val (main, dialog) = showTips()
        assertNotNull(main.supportFragmentManager.findFragmentByTag(TipsDialog::class.java.name))
        assertTrue(dialog.dialog!!.isShowing)
        // the layout is bound to the page's view model
        assertTrue(dialog.dataBinding.root.isAttachedToWindow)

        // The non-null assertion fails the test if the page has no closeSignal.
        dialog.page.closeSignal!!.value = true
        idle()

        assertNull(main.supportFragmentManager.findFragmentByTag(TipsDialog::class.java.name))
        assertFalse(main.isFinishing)
    }

    @Test
    fun thePagesCloseEventDismissesItsDialogNotTheActivity() {
        val (main, dialog) = showTips()
        (dialog.page as PageViewModel).closeEvent.value = Unit
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag(TipsDialog::class.java.name))
        assertFalse(main.isFinishing)
    }
}
