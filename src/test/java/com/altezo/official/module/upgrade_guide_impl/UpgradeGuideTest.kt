/*
 * Checks the upgrade flow that starts from a launch-scene config dialog whose action downloads a
 * package already held in the app's silent folder. Each test writes the upgrade and config_dialog
 * sections into ConfigDatabase, re-runs ConfigInitializer and builds MainActivity from the
 * launcher intent. It then taps the dialog's button and waits for UpgradeDialog. From there it
 * drives the dialog, the UpgradeGuidePage and that page's child UpgradeDownloadDialog on
 * Robolectric's paused main looper, using idleFor to move the fake clock. close resets both
 * sections to {}, and FileProvider's cache is cleared before and after every test.
 */
package com.altezo.official.module.upgrade_guide_impl

import android.content.Intent
import android.os.Looper
import android.view.View
import appinit.AppHelper
import com.altezo.official.config_impl.db.ConfigDatabase
import com.altezo.official.config_impl.db.SectionEntity
import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.module.upgrade_guide_impl.page.dialog.UpgradeDialog
import com.altezo.official.module.upgrade_guide_impl.page.download.UpgradeDownloadDialog
import com.altezo.official.module.upgrade_guide_impl.page.fragment.UpgradeGuidePage
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import upgrade_guide_binding.DialogUpgradeDownloadBinding
import upgrade_guide_binding.DialogUpgradeGuideBinding
import java.io.File
import java.time.Duration
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * The upgrade guide, opened from the config dialog's download of a package that the silent
 * service holds: the new-version dialog, the guide page with its download, the installer.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeGuideTest {

    /**
     * Kept so close can destroy the activity that upgradeDialog built; it stays null if a test
     * fails before building one.
     */
    private var controller: ActivityController<MainActivity>? = null
    private val app get() = RuntimeEnvironment.getApplication()

    /** FileProvider keeps the folders of the app it first served; each test's app has folders of its own. */
    @Before
    @After
    fun forgetFileProviderFolders() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @After
    fun close() {
        controller?.destroy()
        idle()
        // Writing {} to both sections after the activity is destroyed keeps this test's dialog and
        // upgrade settings from reaching the next test.
        cache("config_dialog", "{}")
        cache("upgrade", "{}")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun cache(name: String, section: String) {
        // Runs block on the init executor and waits up to 10 s. The database write therefore
        // happens on that thread, and FutureTask.get rethrows any failure here, wrapped in an
        // ExecutionException.
        fun onInitThread(block: () -> Unit) = FutureTask(block).also { AppHelper.getInitExecutor().execute(it) }.get(10, TimeUnit.SECONDS)
        onInitThread { ConfigDatabase.instance.getConfigDao().insert(SectionEntity(name, section, 0L)) }
        // The empty task queued after initialize returns only once the init executor reaches it.
        // idle then runs whatever was posted to the main looper.
        ConfigInitializer.initialize("app")
        onInitThread { }
        idle()
    }

    /**
     * Polls for up to 5 s, idling the main looper and sleeping 20 ms between tries so that other
     * threads' posts get delivered. After the deadline, one last call must be non-null or the !!
     * throws.
     */
    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) { idle(); what()?.let { return it }; Thread.sleep(20) }
        return what()!!
    }

    /** Main page, with a config dialog that offers the silently fetched package; its button tapped. */
    private fun upgradeDialog(upgrade: String): MainActivity {
        cache("upgrade", upgrade)
        // A name built from nanoTime, so no two tests write the same dialog name.
        val name = "update-${System.nanoTime()}"
        cache("config_dialog", """{"dialogs":[{"name":"$name","scene":"launch","title":"Update","button":"Get","action":{"type":"download","url":"https://example.org/a.apk","package":"org.example.app","version_code":7,"channel":"store"}}]}""")
        // The file name joins the action's package, version_code and channel, giving
        // org.example.app_7_store.apk. The forced-upgrade test expects the install intent to point
        // at this file under filesDir/silent.
        File(app.filesDir, "silent").apply { mkdirs() }.resolve("org.example.app_7_store.apk").writeText("apk")
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { controller = it }.get()
        idle()
        // The button may sit in the activity's own view or inside a fragment's view;
        // firstNotNullOf throws if no fragment holds it.
        main.findViewById<View>(R.id.config_dialog_button)?.performClick()
            ?: main.supportFragmentManager.fragments.firstNotNullOf { it.view?.findViewById<View>(R.id.config_dialog_button) }.performClick()
        waitFor { dialog(main) }
        return main
    }

    private fun dialog(main: MainActivity) = main.supportFragmentManager.findFragmentByTag(UpgradeDialog::class.java.name) as UpgradeDialog?

    private fun page(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<UpgradeGuidePage>().firstOrNull()

    @Test
    fun theConfigDialogsDownloadOpensTheGuideWhoseLaterCountsDown() {
        // With countdown 2, the Later button starts disabled and shows the countdown string with
        // 2. After two fake seconds it reads upgrade_later. Tapping it closes the dialog and opens
        // no guide page.
        val main = upgradeDialog("""{"guide":true,"countdown":2}""")
        val binding = dialog(main)!!.dataBinding as DialogUpgradeGuideBinding
        assertEquals(main.getString(R.string.upgrade_later_countdown, 2), binding.later.text.toString())
        assertFalse(binding.later.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(main.getString(R.string.upgrade_later), binding.later.text.toString())
        binding.later.performClick()
        idle()
        assertNull(dialog(main))
        assertNull(page(main))
    }

    @Test
    fun aForcedUpgradeStaysAndItsGuidePageInstallsTheFetchedPackage() {
        // With force set, Later is GONE. Confirm opens the guide page but leaves the dialog in
        // place, and the page's download dialog has no hide button.
        val main = upgradeDialog("""{"guide":true,"force":true,"delay_seconds":1}""")
        val binding = dialog(main)!!.dataBinding as DialogUpgradeGuideBinding
        assertEquals(View.GONE, binding.later.visibility)
        binding.confirm.performClick()
        idle()
        assertNotNull(dialog(main))
        val page = page(main)!!
        val download = page.childFragmentManager.fragments.filterIsInstance<UpgradeDownloadDialog>().single()
        assertEquals(View.GONE, (download.dataBinding as DialogUpgradeDownloadBinding).hide.visibility)
        // Ten fake seconds let the download dialog finish and leave. The install is then an
        // ACTION_VIEW of a content URI for the file in the silent folder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(page.childFragmentManager.fragments.isEmpty())
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("content", install.data!!.scheme)
        assertTrue(install.data!!.path!!.endsWith("silent/org.example.app_7_store.apk"))
    }

    @Test
    fun theDownloadsProgressReachesTheGuidePage() {
        val source = File(app.cacheDir, "new.apk").apply { writeBytes(ByteArray(200_000)) }
        val main = upgradeDialog("""{"guide":true,"url":"file://${source.path}"}""")
        (dialog(main)!!.dataBinding as DialogUpgradeGuideBinding).confirm.performClick()
        // Step by step, so that the progress the download dialog shows on the way is seen.
        val seen = mutableSetOf<Int>()
        var page: UpgradeGuidePage? = null
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // Runs one main-looper task per turn and reads the progress bar whenever the download
            // dialog's view exists. The loop keeps going while the page or the dialog has not yet
            // appeared, ends once the dialog has been seen and then leaves, and stops after 5 s at
            // most.
            shadowOf(Looper.getMainLooper()).runOneTask()
            page = page(main) ?: continue
            val download = page.childFragmentManager.fragments.filterIsInstance<UpgradeDownloadDialog>().firstOrNull()
            if (download == null) { if (seen.isNotEmpty()) break else continue }
            if (download.view != null) seen += (download.dataBinding as DialogUpgradeDownloadBinding).progress.progress
        }
        // The set's text is the failure message, so a run that saw only 0 or 100 prints what it
        // saw.
        assertTrue(seen.toString(), seen.any { it in 1..99 })
        assertNull(dialog(main))
        assertTrue(page!!.childFragmentManager.fragments.isEmpty())
        page.requireView().findViewById<View>(R.id.upgrade_button).performClick()
        // Here the installed file is new.apk under an apk folder rather than the silent package,
        // because this upgrade section names its own url.
        val installed = shadowOf(app).nextStartedActivity.data!!
        assertEquals("content", installed.scheme)
        assertTrue(installed.path!!.endsWith("apk/new.apk"))
    }
}
