/*
 * Builds the feedback page's item list and handles taps on it. initData assembles, in order, an
 * optional help entry, a my-feedback entry and an optional expandable group of ad cards, then
 * publishes the list through items for the fragment to observe. Every item is given this view
 * model as its click handler. Taps on the plain entries go to the shared FeedbackHelpViewModel,
 * either as a navigation action or as an event. Taps on ad cards start the Intent that the card
 * provides.
 */
package com.altezo.official.module.feedback_impl.page.feedback

import uploader.PicUploader
import addata.BaseAdItem
import feedbackitems.FeedbackItem
import feedbackitems.FeedbackAdItem
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import report.ReportException as ExceptionWrapper
import logging.AppLogger
import pageactions.ItemActions
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.feedback_impl.init.FeedbackApp
import com.altezo.official.module.feedback_impl.page.FeedbackHelpViewModel
import com.altezo.official.module.feedback_impl.page.FeedbackNavigation
import com.altezo.official.module.feedback_impl.page.help.helpUrl
import com.altezo.official.mvvm.Event
import com.tornero.altezo.official.R
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import org.json.JSONException

class FeedbackViewModel: PageViewModel(), FeedbackActions, ItemActions {
    override fun getTitleResId(): Int {
        return R.string.fc
    }

    override fun getTopAppBarBgAttrResId(): Int {
        return R.attr.ui
    }

    /**
     * Lazy, so it is located on first use in initData or a click handler; HelpViewModel locates
     * the same class, so it acts as the shared channel for navigation.
     */
    private val helpViewModel by lazy {
        locateViewModel(FeedbackHelpViewModel::class.java)
    }

    private val itemsLiveData = MutableLiveData<List<Group>>()
    /**
     * This exposes the mutable holder itself, so callers can set values as well as observe them.
     */
    val items: MutableLiveData<List<Group>>
        get() = itemsLiveData

    @Throws(JSONException::class)
    override fun initData() {
        itemsLiveData.setValue(buildList {
            // The help entry appears only when a help URL exists and the scene is not
            // "MinimalistSetting"; in that scene the list starts with the my-feedback entry.
            if (helpUrl().isNotEmpty() && helpViewModel.scene != "MinimalistSetting") {
                add(
                    FeedbackItem(
                        R.drawable.ad2,
                        R.string.fw,
                        this@FeedbackViewModel
                    )
                )
            }
            add(FeedbackItem(R.drawable.aqx, R.string.fe, this@FeedbackViewModel))

            // takeIf turns an empty ad list into null, so no expandable group with an empty body
            // is added.
            val cards = PicUploader.Companion.adItems().takeIf { it.isNotEmpty() }
            if (cards != null) {
                add(
                    ExpandableGroup(
                        FeedbackItem(R.drawable.bo, R.string.fq, this@FeedbackViewModel, true)
                    ).apply {
                        // Every ad becomes a child under the header item built with the extra true
                        // argument.
                        addAll(cards.map { FeedbackAdItem(it, this@FeedbackViewModel) })
                    }
                )
            }
        })
    }

    /**
     * show is the title string id of the tapped item. Only the two ids used in initData are
     * handled; any other id, such as the ad group header's, does nothing.
     */
    override fun onItemClick(show: Int) {
        when (show) {
            R.string.fw -> {
                helpViewModel.navAction.setValue(R.id.action_feedbackFragment_to_helpFragment)
            }

            R.string.fe -> {
                helpViewModel.events.setValue(Event(FeedbackNavigation.OpenMyFeedback))
            }
        }
    }

    override fun onAdItemClick(data: BaseAdItem) {
        try {
            // A null target starts nothing. A failed cast or a failed launch is caught and logged
            // rather than crashing.
            data.launchTarget()?.let { FeedbackApp.app.startActivity(it as Intent) }
        } catch (tr: Throwable) {
            AppLogger.tag("openFeedback").error(ExceptionWrapper(tr))
        }
    }
}
