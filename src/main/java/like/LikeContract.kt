package like

import androidx.lifecycle.MutableLiveData

/** What a card with like, dislike, subscribe and share buttons shows. */
interface LikeContract {
    val loading: MutableLiveData<Boolean>
    val liked: MutableLiveData<Boolean>
    val loaded: MutableLiveData<Boolean>
    val likeIconRes: MutableLiveData<Int>
    val dislikeIconRes: MutableLiveData<Int>
    val subscribeTextRes: MutableLiveData<Int>
    val shareVisible: MutableLiveData<Boolean>
}
