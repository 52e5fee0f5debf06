/*
 * Drives a dialog page offering agree or exit. agree() emits true on RiskRepository's agree flow,
 * sets the PrivacyAgreement flag and flips agreeState. exit() asks AppInitializer to exit the app.
 * Both then log an event through the tracker. setClickableSpan turns the first match of a
 * substring into a blue, underlined link.
 */
package com.altezo.official.module.risk_impl.privacy

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.init.AppInitializer
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.risk_impl.RiskRepository
import tracking.Tracker

class PrivacyDialogViewModel: PageViewModel(), DialogPage {

    private val agreeState = MutableLiveData(false)

    private val exitState = MutableLiveData(false)

    override fun getAgreeState() = agreeState

    override fun getExitState() = exitState

    fun exit() {
        AppInitializer.instance.exitApp()
        tracker.track("exit")
    }

    fun agree() {
        // tryEmit never suspends, so this plain (non-suspending) method can publish to the flow.
        RiskRepository.instance.agreeFlow().tryEmit(true)
        PrivacyAgreement.instance.agreed = true
        // LiveData.value may only be set on the main thread. The flow and the flag are already
        // updated when agreeState observers react.
        agreeState.value = true

        tracker.track("agree")
    }

    fun getTracker() = tracker

    /**
     * Only the first occurrence is styled, and nothing happens if currentStr is absent. For
     * example, "Read the Terms" with "Terms" gives 9 to 14, covering characters 9 to 13. An empty
     * currentStr gives 0 to 0, an empty span.
     */
    fun setClickableSpan(spannableString: SpannableString, allStr: String, currentStr: String, clickCall: () -> Unit) {
        val spanRange = findSpanRange(allStr, currentStr)
        if (spanRange != null) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickCall.invoke()
                }
            }
            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start join the link, but not text
            // inserted at the end.
            spannableString.setSpan(clickableSpan, spanRange.first, spanRange.second, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(UnderlineSpan(), spanRange.first, spanRange.second, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(Color.BLUE),
                spanRange.first,
                spanRange.second,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    private val tracker = Tracker()

    // Start and end index of currentStr inside allStr, or null when it does not occur
    private fun findSpanRange(allStr: String, currentStr: String): Pair<Int, Int>? {
        val startIndex = allStr.indexOf(currentStr)
        val endIndex = startIndex + currentStr.length
        return if (startIndex >= 0) {
            Pair(startIndex, endIndex)
        } else {
            null
        }
    }

}
