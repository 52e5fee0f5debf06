package com.altezo.official.module.feedback_impl

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.altezo.official.module.channel_impl.page.ChannelFragment
import com.altezo.official.module.feedback_impl.page.report.ReportDialog
import com.altezo.official.module.feedback_impl.page.report.copyright.ReportDetailActivity
import com.altezo.official.module.subscription_impl.MainScreenTest
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import feedbackserver.FeedbackServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

/** Reporting a channel from its page: a reason is sent; a copyright claim goes on to its form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class ContentReportTest : MainScreenTest() {

    /**
     * Polls up to 300 rounds of idle, check and a 10 ms sleep, about 3 seconds of sleep, then
     * fails with an AssertionError.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Null when no ReportDialog is in the manager, and also when there is more than one.
     */
    private fun reportDialog(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<ReportDialog>().singleOrNull()

    /** The Lumen Sound channel's page, its report tapped and [reason] chosen and reported. */
    private fun report(main: MainActivity, reason: String) {
        // Takes the last ChannelFragment in the manager's list; if no channel page is open, last
        // throws NoSuchElementException.
        val channel = main.supportFragmentManager.fragments.filterIsInstance<ChannelFragment>().last().requireView()
        channel.findViewById<View>(R.id.channel_report).performClick()
        idle()
        val dialog = reportDialog(main)!!.requireView()
        tap(dialog, reason)
        tap(dialog, "Report")
    }

    /**
     * All EditTexts under root in depth-first order, so fields[0] to fields[2] below are the
     * form's first three fields in layout order.
     */
    private fun editTexts(root: View): List<EditText> = when (root) {
        is EditText -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { editTexts(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aReportWithAReasonIsSentAndACopyrightClaimIsRefusedIncompleteAndSentComplete() {
        // The same id reappears below as report_content_id and as key_content_id.
        signIn("c_lumen")
        val main = openSubscriptions()
        tap(main.findViewById(R.id.subscription_header_list), "Lumen Sound")

        report(main, "Spam or misleading")
        // An ordinary reason closes the dialog after sending and shows a thank-you toast; the
        // submission carries the reason's label as feedback_second_type.
        waitFor { reportDialog(main) == null }
        assertEquals("Thank you, your report was sent", ShadowToast.getTextOfLatestToast())
        val sent = FeedbackServer.submissions.last()
        assertEquals("6", sent["report_type"])
        assertEquals("c_lumen", sent["report_content_id"])
        assertEquals("Spam or misleading", sent["feedback_second_type"])

        report(main, "Content copyright disputes")
        idle()
        assertNull(reportDialog(main))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ReportDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("c_lumen", intent.getStringExtra("key_content_id"))
        val claim = Robolectric.buildActivity(ReportDetailActivity::class.java, intent).setup().get()
        idle()
        val form = claim.findViewById<View>(R.id.report_form)
        val before = FeedbackServer.submissions.size
        tap(form, "Send the claim")
        // Sending the empty form adds no submission.
        assertEquals(before, FeedbackServer.submissions.size)

        val fields = editTexts(form)
        fields[0].setText("Ada Lovelace")
        fields[1].setText("ada@example.org")
        fields[2].setText("https://example.org/original")
        val picture = Uri.parse("content://media/external/images/media/7")
        // The picture's URI is backed by 64 bytes in the content resolver so the form can read it.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(picture, ByteArrayInputStream(ByteArray(64)))
        // A gallery activity that answers ACTION_PICK for content URIs is registered, so the pick
        // intent started by "Add a picture" has something to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addActivityIfNotPresent(ComponentName("gallery", "gallery.Pick"))
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addIntentFilterForActivity(ComponentName("gallery", "gallery.Pick"), IntentFilter(Intent.ACTION_PICK).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content") })
        tap(form, "Add a picture")
        val pick = shadowOf(claim).nextStartedActivity
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.data)
        // The pick result hands back the registered URI as if it had been chosen in the gallery;
        // the form then shows it as "7".
        shadowOf(claim).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture))
        waitFor { "7" in texts(form) }

        tap(form, "Send the claim")
        waitFor { claim.findViewById<View>(R.id.copyright_success).isShown }
        val claimed = FeedbackServer.submissions.last()
        // feedback_second_type holds the claim's own label, which is capitalized differently from
        // the reason shown in the dialog.
        assertEquals("Content Copyright Disputes", claimed["feedback_second_type"])
        assertEquals("Ada Lovelace", claimed["name"])
        assertEquals("https://example.org/original", claimed["original_link"])
        // ext_content is a JSON object whose key "0" holds the first picture's entry; its url must
        // point at FeedbackServer's picture location rather than the local content URI.
        assertTrue(JSONObject(claimed["ext_content"]!!).getJSONObject("0").getString("url").startsWith("https://feedback.example/pic/"))
        // Done on the success view finishes the claim page.
        tap(form, "Done")
        assertTrue(claim.isFinishing)
    }
}
