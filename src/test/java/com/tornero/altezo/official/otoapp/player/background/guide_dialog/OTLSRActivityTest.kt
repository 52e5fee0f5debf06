/*
 * Drives OTLSRActivity under Robolectric. open starts the activity with a play queue key, runs the
 * main looper so its GuideDialog fragment shows, and returns the activity together with that
 * fragment's AlertDialog. The overlay permission is set through ShadowSettings before opening, and
 * it decides both the dialog's message and what confirm does. With the permission, confirm opens
 * MainActivity with the player and the same queue. Without it, confirm opens the system
 * overlay-permission page and stores when the guide was shown. Cancel finishes the activity.
 */
package com.tornero.altezo.official.otoapp.player.background.guide_dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.altezo.official.module.play_popup_interface.GuideDialog
import com.altezo.official.util.SpUtils
import com.tornero.altezo.official.R
import intentkeys.PlayerIntentKeys
import link.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class OTLSRActivityTest {

    private fun open(): Pair<OTLSRActivity, AlertDialog> {
        val intent = Intent(RuntimeEnvironment.getApplication(), OTLSRActivity::class.java)
            .putExtra("play_queue_key", "queue-7")
        val activity = Robolectric.buildActivity(OTLSRActivity::class.java, intent).setup().get()
        // Idling lets any posted fragment work finish before single() looks; single() fails unless
        // exactly one GuideDialog is attached.
        shadowOf(Looper.getMainLooper()).idle()
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<GuideDialog>().single()
        return activity to guide.dialog as AlertDialog
    }

    /**
     * Reads the message through the platform message view id; the !! fails the test when the
     * dialog has no such view.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun confirmWithOverlayPermissionOpensTheMainPageWithThePlayer() {
        ShadowSettings.setCanDrawOverlays(true)
        val (activity, dialog) = open()
        assertEquals(activity.getString(R.string.lock_screen_remind_description), dialog.message())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The click's result may be posted, so the looper runs before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("com.tornero.altezo.official.main.MainActivity", sent.component!!.className)
        assertEquals("from_lock_remind", sent.action)
        assertEquals("queue-7", sent.getStringExtra("play_queue_key"))
        assertTrue(sent.getBooleanExtra(PlayerIntentKeys.OPEN_PLAYER, false))
        // The link type travels as a Serializable extra, so it is read back with
        // getSerializableExtra and compared to the enum value.
        assertEquals(LinkType.VIDEO, sent.getSerializableExtra("key_link_type"))
    }

    @Test
    fun withoutOverlayPermissionThePermissionGuideLeadsToTheSystemPage() {
        ShadowSettings.setCanDrawOverlays(false)
        val (activity, dialog) = open()
        assertEquals(activity.getString(R.string.safe_screen_start_permission_dialog_description), dialog.message())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val app = RuntimeEnvironment.getApplication()
        // This start is read from the application's shadow rather than the activity's.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        val key = activity.getString(R.string.key_popup_permission_guide_time)
        // -1 is the default for a missing key, so any stored time above zero shows that the guide
        // time was written.
        assertTrue(SpUtils.getDefault(app).getLong(key, -1) > 0)
    }

    @Test
    fun cancelClosesTheReminder() {
        ShadowSettings.setCanDrawOverlays(true)
        val (activity, dialog) = open()

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }
}
