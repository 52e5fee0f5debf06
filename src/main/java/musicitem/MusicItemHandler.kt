package musicitem

import androidx.lifecycle.MutableLiveData
import response.ChatSegmentData

/** What a music page does with its tracks: a tapped track becomes an [Event] its page acts on. */
interface MusicItemHandler {

    /** A track the user tapped. */
    class Event(val item: ChatSegmentData)

    fun getState(): MutableLiveData<Event>

    fun onListItem(item: ChatSegmentData) {
        getState().value = Event(item)
    }
}
