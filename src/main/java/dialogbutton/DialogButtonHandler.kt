package dialogbutton

import androidx.lifecycle.MutableLiveData

/** A dialog whose buttons show a running action and its failure. */
interface DialogButtonHandler {
    fun loadingLiveData(): MutableLiveData<Boolean>? = null
    fun errorLiveData(): MutableLiveData<Boolean>? = null
}
