package com.altezo.official.module.subscription_impl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import auth.SignInService
import auth.SiteAccount
import com.altezo.official.module.subscription_impl.init.SubscriptionBottomTabView
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import videosite.VideoSite

/** The launcher's main screen, reached as a user does, with an account of each test's own. */
abstract class MainScreenTest {

    private var controller: ActivityController<MainActivity>? = null
    private var accounts = 0

    @After
    fun close() {
        controller?.destroy()
        SignInService.signOut()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs a new account in, subscribed to [channels]; the site remembers accounts for the process. */
    fun signIn(vararg channels: String): SiteAccount {
        val account = SiteAccount("${javaClass.simpleName}_${System.nanoTime()}_${accounts++}", "Tester")
        channels.forEach { VideoSite.perform(account.cookie, "subscribe/$it") }
        SignInService.signIn(account)
        idle()
        return account
    }

    fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        return controller!!.get()
    }

    /** The main screen with the Subscriptions tab tapped. */
    fun openSubscriptions(): MainActivity {
        val main = launch()
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is SubscriptionBottomTabView }.performClick()
        idle()
        return main
    }

    /** The shown view whose text is [text]. */
    fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    fun tap(root: View, text: String) {
        val view = checkNotNull(find(root, text)) { "no \"$text\" shown" }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    /** The texts of the shown text views, in view order. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun content(main: MainActivity): View = main.findViewById(android.R.id.content)
}
