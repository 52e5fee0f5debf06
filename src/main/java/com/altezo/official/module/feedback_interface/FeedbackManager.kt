package com.altezo.official.module.feedback_interface

import android.content.Intent
import aur.AppHolder
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import java.io.Serializable

/**
 * Opens the feedback module's content report for a channel or a playlist: its report page, with
 * the content's url, id, title and picture.
 */
object FeedbackManager {

    enum class FeedbackType { CHANNEL, PLAYLIST }

    private const val REPORT_PAGE = "com.altezo.official.module.feedback_impl.page.report.copyright.ReportDetailActivity"

    @JvmStatic
    fun startFeedback(url: String, id: String, title: String, thumbnailUrl: String, type: FeedbackType, transmit: IBuriedPointTransmit) {
        val app = AppHolder.getApplication()
        app.startActivity(Intent().setClassName(app, REPORT_PAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("key_content_url", url)
            .putExtra("key_content_id", id)
            .putExtra("key_content_title", title)
            .putExtra("key_thumbnail_url", thumbnailUrl)
            .putExtra("key_content_type", type.name)
            .putExtra("data_buried_point_params", transmit as Serializable))
    }

    @JvmStatic
    fun report(url: String, id: String, title: String, thumbnailUrl: String, type: FeedbackType, transmit: IBuriedPointTransmit) =
        startFeedback(url, id, title, thumbnailUrl, type, transmit)

    /** Whether the feedback module's report page is in the app. */
    @JvmStatic
    fun isFeedbackEnabled(): Boolean {
        val app = AppHolder.getApplication()
        return Intent().setClassName(app, REPORT_PAGE).resolveActivity(app.packageManager) != null
    }

    @JvmStatic
    fun openFeedback(url: String, id: String, title: String, thumbnailUrl: String, type: FeedbackType, transmit: IBuriedPointTransmit) =
        startFeedback(url, id, title, thumbnailUrl, type, transmit)
}
