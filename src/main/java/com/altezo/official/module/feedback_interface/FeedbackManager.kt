/*
 * Starts the feedback module's screens by their class name strings instead of class references.
 * `openFeedback` with a context and a scene starts Feedback & Help. `startFeedback` packs one
 * content item into intent extras. It shows the report dialog over the front FragmentActivity, or
 * starts the report page from the application in a new task when no such activity is in front.
 * `report` and the six-argument `openFeedback` pass their arguments straight to `startFeedback`,
 * and `isFeedbackEnabled` checks whether the report page resolves to an activity.
 */
package com.altezo.official.module.feedback_interface

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import aur.AppHolder
import com.altezo.official.base_impl.init.AppInitializer
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import java.io.Serializable

/**
 * Opens the feedback module: Feedback & Help, and the content report of a channel or a playlist
 * (its reasons, over the page in front; a copyright claim goes on to its form).
 */
object FeedbackManager {

    /**
     * Sent as its name, so the receiver gets the string CHANNEL or PLAYLIST under
     * key_content_type.
     */
    enum class FeedbackType { CHANNEL, PLAYLIST }

    /**
     * These names are resolved only at run time, so each must match an existing class name
     * exactly, or the start or the instantiation fails.
     */
    private const val FEEDBACK_PAGE = "com.altezo.official.module.feedback_impl.page.OTFHActivity"
    private const val REPORT_DIALOG = "com.altezo.official.module.feedback_impl.page.report.ReportDialog"
    private const val REPORT_PAGE = "com.altezo.official.module.feedback_impl.page.report.copyright.ReportDetailActivity"

    /** Opens Feedback & Help; [scene] names the page that opened it. */
    @JvmStatic
    fun openFeedback(context: Context, scene: String) {
        val intent = Intent().setClassName(context, FEEDBACK_PAGE).putExtra("scene", scene)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses the start.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens the report flow for one channel or playlist; the same six extras reach either the
     * dialog's arguments or the report page's intent.
     */
    @JvmStatic
    fun startFeedback(url: String, id: String, title: String, thumbnailUrl: String, type: FeedbackType, transmit: IBuriedPointTransmit) {
        // The Intent serves here as a builder for the extras bundle, and its target class is set
        // only on the activity path; the cast needs transmit to implement Serializable.
        val content = Intent()
            .putExtra("key_content_url", url)
            .putExtra("key_content_id", id)
            .putExtra("key_content_title", title)
            .putExtra("key_thumbnail_url", thumbnailUrl)
            .putExtra("key_content_type", type.name)
            .putExtra("data_buried_point_params", transmit as Serializable)
        // Null when nothing is in front or the front activity is not a FragmentActivity; both
        // cases take the activity path below.
        val host = AppInitializer.frontActivity() as? FragmentActivity
        if (host == null) {
            val app = AppHolder.getApplication()
            app.startActivity(content.setClassName(app, REPORT_PAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        val fragments = host.supportFragmentManager
        // The fragment factory builds the dialog from its class name; the class must be a
        // DialogFragment for the cast to hold.
        val dialog = fragments.fragmentFactory.instantiate(host.classLoader, REPORT_DIALOG) as DialogFragment
        // The dialog gets the six keys put above as its arguments.
        dialog.arguments = content.extras
        dialog.show(fragments, REPORT_DIALOG)
    }

    /**
     * Passes every argument unchanged to startFeedback.
     */
    @JvmStatic
    fun report(url: String, id: String, title: String, thumbnailUrl: String, type: FeedbackType, transmit: IBuriedPointTransmit) =
        startFeedback(url, id, title, thumbnailUrl, type, transmit)

    /** Whether the feedback module's report page is in the app. */
    @JvmStatic
    fun isFeedbackEnabled(): Boolean {
        val app = AppHolder.getApplication()
        // False when the package manager finds no activity for the report page's class name.
        return Intent().setClassName(app, REPORT_PAGE).resolveActivity(app.packageManager) != null
    }

    /**
     * Passes every argument unchanged to startFeedback, like report.
     */
    @JvmStatic
    fun openFeedback(url: String, id: String, title: String, thumbnailUrl: String, type: FeedbackType, transmit: IBuriedPointTransmit) =
        startFeedback(url, id, title, thumbnailUrl, type, transmit)
}
