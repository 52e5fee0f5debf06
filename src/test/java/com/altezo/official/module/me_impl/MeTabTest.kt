package com.altezo.official.module.me_impl

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.altezo.official.module.me_impl.init.MeBottomTabView
import com.altezo.official.module.me_impl.policy.OTPWActivity
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.Locale

/** The Me tab of the launcher's main page: its rows and what they open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h880dp")
class MeTabTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        controllers.forEach { it.destroy() }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The main page from the launcher, on the Me tab. */
    private fun openMe(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { controllers += it }.get()
        idle()
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is MeBottomTabView }.performClick()
        idle()
        return main
    }

    private fun texts(root: View): List<String> = when {
        root is TextView && root.isShown -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tap(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text == text && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    @Test
    fun theMeTabListsItsRowsAndTheSettingsRowOpensSettings() {
        val main = openMe()
        val page = main.findViewById<View>(R.id.main_tab_container)
        val shown = texts(page)
        listOf("Sign in", "History", "Settings", "Privacy policy", "Version 1.0").forEach { assertTrue(it, it in shown) }

        tap(page, "Settings")
        assertEquals("com.altezo.official.module.settings_impl.OTSTActivity", shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePolicyPageLoadsItsUrlWithTheLanguageAndBackCloses() {
        val main = openMe()
        tap(main.findViewById(R.id.main_tab_container), "Privacy policy")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OTPWActivity::class.java.name, intent.component!!.className)

        val policy = Robolectric.buildActivity(OTPWActivity::class.java, intent).setup().also { controllers += it }.get()
        idle()
        val web = policy.findViewById<ViewGroup>(R.id.policy_web).getChildAt(0) as WebView
        val url = policy.getString(R.string.me_policy_url)
        assertEquals("$url?lan=${Locale.getDefault().language}", shadowOf(web).lastLoadedUrl)

        policy.findViewById<View>(R.id.policy_back).performClick()
        assertTrue(policy.isFinishing)
    }
}
