/*
 * A focusable popup that lists the feedback reasons as check items. Picking one unchecks the rest,
 * and submit sends the picked reason's text with the unit and request ids through
 * ActionDispatcher, then closes.
 */
package com.altezo.official.ad.ad_one.sdk.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.tornero.altezo.official.R
import go.ActionDispatcher

/**
 * Asks why the user does not want an ad: one reason picked from the list, then sent with the ad's
 * unit and request to the ad server.
 */
class AdFeedbackPopup(context: Context, private val unitId: String, private val reqId: String) :
    PopupWindow(LayoutInflater.from(context).inflate(R.layout.ad_feedback_popup, null),
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    /**
     * Built in the property initializer, which runs before init, so the items exist when init adds
     * them to the list.
     */
    private val items = REASONS.mapIndexed { i, reason ->
        AdFeedbackCheckItem(context).apply {
            index = i
            setText(reason)
            setCheck(false)
            setOnClickListener { pick(this) }
        }
    }

    init {
        val list = contentView.findViewById<LinearLayout>(R.id.feedback_reasons)
        items.forEach { list.addView(it) }
        contentView.findViewById<View>(R.id.feedback_submit).setOnClickListener { submit() }
        // Measuring up front gives the content a measured size before the popup is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    private fun pick(item: AdFeedbackCheckItem) {
        // Comparing by identity leaves only the tapped item checked, so at most one reason is
        // picked.
        items.forEach { it.setCheck(it === item) }
    }

    private fun submit() {
        // When no reason is picked, submit sends nothing and the popup stays open.
        val picked = items.firstOrNull { it.checked } ?: return
        ActionDispatcher.dispatch(contentView.context,
            mapOf("action" to "ad_feedback", "unitid" to unitId, "req_id" to reqId, "reason" to picked.getText().orEmpty()))
        dismiss()
    }

    private companion object {
        val REASONS = intArrayOf(R.string.ad_feedback_not_interested, R.string.ad_feedback_too_often,
            R.string.ad_feedback_inappropriate, R.string.ad_feedback_other)
    }
}
