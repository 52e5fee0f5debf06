/*
 * Checks that a dialog described in the remote config's config_dialog section appears on the main
 * page once, and that a click on its button is counted. cache writes a section into ConfigDatabase
 * on the init executor and reloads the config. openMain then builds the main activity, and
 * ConfigDialogDatabase holds each dialog's click count by name. Teardown destroys every opened
 * activity and caches an empty section, so the dialog does not show in later tests.
 */
package com.altezo.official.module.config_dialog_impl

import android.os.Looper
import android.view.View
import appinit.AppHelper
import com.altezo.official.config_impl.db.ConfigDatabase
import com.altezo.official.config_impl.db.SectionEntity
import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.module.config_dialog_impl.config_dialog.ConfigDialog
import com.altezo.official.module.config_dialog_impl.dao.ConfigDialogDatabase
import com.altezo.official.module.deeplink_impl.browser.InternalBrowserActivity
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/** The remote config's dialog on the main page: shown once, its clicks counted in its database. */
@RunWith(RobolectricTestRunner::class)
class ConfigDialogTest {

    /**
     * Every main activity opened in a test; all are destroyed in close.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun close() {
        controllers.forEach { it.destroy() }
        idle()
        cache("{}")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Caches the remote config's "config_dialog" section and loads it, as a start with that config does. */
    private fun cache(section: String) {
        // Runs block as a FutureTask on AppHelper's init executor and waits up to 10 seconds for
        // it, throwing TimeoutException past that.
        fun onInitThread(block: () -> Unit) = FutureTask(block).also { AppHelper.getInitExecutor().execute(it) }.get(10, TimeUnit.SECONDS)
        onInitThread { ConfigDatabase.instance.getConfigDao().insert(SectionEntity("config_dialog", section, 0L)) }
        ConfigInitializer.initialize("app")
        // Waiting on an empty task after initialize means that, on an executor that runs tasks in
        // order, any work initialize queued there has finished before the looper is idled.
        onInitThread { }
        idle()
    }

    private fun openMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { controllers += it }.get().also { idle() }
    }

    /**
     * Null when no fragment carries the ConfigDialog class name as its tag, which is how a dialog
     * that did not show is detected.
     */
    private fun dialogOf(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag(ConfigDialog::class.java.name) as ConfigDialog?

    @Test
    fun theConfiguredDialogShowsOnceAndItsClickIsCounted() {
        // A unique dialog name keeps click counts stored by earlier runs out of this test.
        val name = "promo-${System.nanoTime()}"
        cache("""{"dialogs":[{"name":"$name","scene":"launch","title":"New","button":"Open","action":{"type":"url","url":"https://example.org/promo"}}]}""")
        val main = openMain()
        val dao = ConfigDialogDatabase.getInstance().configDialogDao()
        // Being shown leaves the count at 0; only the button click in the next step raises it to
        // 1.
        assertEquals(0, dao.findByName(name)!!.count)

        dialogOf(main)!!.requireView().findViewById<View>(R.id.config_dialog_button).performClick()
        idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(InternalBrowserActivity::class.java.name, opened.component!!.className)
        assertEquals("https://example.org/promo", opened.getStringExtra("init_url"))
        assertEquals(1, dao.findByName(name)!!.count)

        // A second main page opened with the same config shows no dialog.
        assertNull(dialogOf(openMain()))
    }
}
