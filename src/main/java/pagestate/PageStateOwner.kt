package pagestate

import androidx.lifecycle.MutableLiveData

/** A page that shows one of its states (loading, empty, no result, content) with the texts they show. */
interface PageStateOwner {
    val loadingState: MutableLiveData<Boolean>
    val emptyState: MutableLiveData<Boolean>
    val noResultState: MutableLiveData<Boolean>
    val contentState: MutableLiveData<Boolean>
    val titleResId: MutableLiveData<Int>
    val emptyMessageResId: MutableLiveData<Int>
    val actionTextResId: MutableLiveData<Int>
}
