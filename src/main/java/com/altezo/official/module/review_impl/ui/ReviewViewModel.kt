/*
 * Backs a rating dialog page in which the rating LiveData drives the selection colors and a
 * has-rating flag. The close and submit handlers mark the page submitted, log an analytics event
 * and save the rating on an IO coroutine. A rating below five fires the dismiss event, while a
 * rating of five fires the submit event, either from the submit button or straight from the rating
 * observer. The title text depends on scene, which must be set before updateTitle is called.
 */
package com.altezo.official.module.review_impl.ui

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.review_impl.ReviewStore
import com.altezo.official.mvvm.Event
import com.tornero.altezo.official.R
import config.ConfigHolder
import analytics.ReviewAnalytics
import resource.toResString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReviewViewModel : PageViewModel(), DialogPage {

    /**
     * Set to true by every close or submit path, including the observer's automatic submit at the
     * top rating.
     */
    private val _submitted = MutableLiveData(false)
    private val _loading = MutableLiveData(false)
    private val dismissEventSource = MutableLiveData<Event<Unit>>()
    private val submitEventSource = MutableLiveData<Event<Unit>>()
    private var _rating = MutableLiveData(0f)
    private val _hasRating = MutableLiveData(false)

    private val _primaryColor = ObservableInt(R.color.q3)
    private val _secondaryColor = ObservableInt(R.color.q5)

    /**
     * Read by updateTitle, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scene: String

    override val submitted: MutableLiveData<Boolean> get() = _submitted

    override val loading: MutableLiveData<Boolean> get() = _loading

    val dismissEvent: LiveData<Event<Unit>> get() = dismissEventSource

    val submitEvent: LiveData<Event<Unit>> get() = submitEventSource

    val rating: MutableLiveData<Float> get() = _rating

    val hasRating: MutableLiveData<Boolean> get() = _hasRating

    val primaryColor: ObservableInt get() = _primaryColor

    val secondaryColor: ObservableInt get() = _secondaryColor

    val attrValue = ObservableInt(R.attr.pv)

    val title = MutableLiveData<String?>()

    override fun dispose() {
        super.dispose()
        rating.observeForever(ratingObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        rating.removeObserver(ratingObserver)
    }

    fun updateTitle() {
        // An unknown scene gives a null title rather than a default string.
        val formatTitle = when (scene) {
            "download" -> {
                R.string.azw.toResString()
            }

            "video_detail" -> {
                R.string.azo.toResString(
                R.string.ib.toResString(), ConfigHolder.getCount())
            }

            "normal" -> {
                R.string.azz.toResString(R.string.ib.toResString())
            }

            else -> null
        }
        title.value = formatTitle
    }

    fun onCloseClicked() {
        submitted.value = true
        // The rating is truncated to an Int for logging, so 3.5 is logged as 3.
        ReviewAnalytics.log("close", rating.value!!.toInt())
    }

    fun onSubmitClicked() {
        submitted.value = true
        ReviewAnalytics.log("rate", rating.value!!.toInt())
        // For example, 4.5 fires the dismiss event and saves 4.5, while 5 saves a fixed 5 and
        // fires the submit event.
        if (rating.value!! < 5) {
            dismissEventSource.value = Event(Unit)
            reportRating(rating.value!!)
        } else {
            reportRating(5f)
            submitEventSource.value = Event(Unit)
        }
    }

    private fun reportRating(rate: Float) {
        // GlobalScope is not cancelled with this ViewModel, so the save is not tied to the page's
        // lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            ReviewStore.Rating.save(rate)
        }
    }

    // Choosing the top rating submits at once, without the submit button.
    private val ratingObserver : Observer<Float> = Observer<Float> { rating ->
        updateRatingState(rating)
        if (rating >= 5) {
            submitted.value = true
            reportRating(5f)
            ReviewAnalytics.log("rate", rating.toInt())
            submitEventSource.value = Event(Unit)
        }
    }

    private fun updateRatingState(rating: Float) {
        // Zero, the starting value, counts as no rating and restores the unselected colors.
        if (rating > 0f) {
            hasRating.value = true
            primaryColor.set(R.color.qg)
            secondaryColor.set(R.color.q6)
        } else {
            hasRating.value = false
            primaryColor.set(R.color.qt)
            secondaryColor.set(R.color.q5)
        }
    }
}
