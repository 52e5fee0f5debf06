/*
 * Holds the feedback help page's state: the scene tag, a navigation destination id and the events
 * the activity observes.
 */
package com.altezo.official.module.feedback_impl.page

import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.mvvm.Event

class FeedbackHelpViewModel : PageViewModel() {

    var scene: String = ""
    val navAction = MutableLiveData(0)

    val events: MutableLiveData<Event<FeedbackHelpEvent>> = MutableLiveData()
}
