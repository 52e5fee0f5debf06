package codeinput

import androidx.lifecycle.MutableLiveData

/** A code dialog's state: the code typed and whether it is being sent. */
interface CodeInputState {
    val loading: MutableLiveData<Boolean>
    val codeInput: MutableLiveData<String>
}
