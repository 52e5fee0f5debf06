/*
 * Holds the timer option list, a set of selected options and the single most recently clicked
 * option for MoreOptionsTimerFragment. Item clicks arriving through AddFrameBinder go into the
 * single-option LiveData, which the fragment observes and then clears.
 */
package com.altezo.official.module.video_detail_impl.more

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.page.for_add_frame.AddFrameBinder
import timer.TimerOption

class MoreOptionsTimerViewModel : PageViewModel(), AddFrameBinder<TimerOption> {

    private val optionsLiveData = MutableLiveData<List<TimerOption>>()
    private val selectedOptionsLiveData = MutableLiveData<Set<TimerOption>>()

    private val selectedOptionLiveData: MutableLiveData<TimerOption> =
        MutableLiveData<TimerOption>(null)

    override fun getOptionsLiveData(): MutableLiveData<List<TimerOption>> {
        return optionsLiveData
    }

    override fun getSelectedOptionsLiveData(): MutableLiveData<Set<TimerOption>> {
        return selectedOptionsLiveData
    }

    fun getSelectedOptionLiveData(): MutableLiveData<TimerOption> {
        return selectedOptionLiveData
    }

    /**
     * postValue delivers the item later on the main thread, so the fragment receives it
     * asynchronously; a null item is posted unchanged and the fragment ignores it.
     */
    override fun onItemClick(view: View, item: TimerOption?) {
        super.onItemClick(view, item)
        selectedOptionLiveData.postValue(item)
    }
}
