/*
 * Holds a generic dialog's state as LiveData, covering texts, visibility, loading and a checkbox
 * flag, along with click handlers that the caller supplies. onClick routes clicks by view id to
 * those handlers.
 */
package com.altezo.official.page.dialog_business.common

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.tornero.altezo.official.R

class CommonDialogViewModel : PageViewModel(),
    DialogPage {
    override val visibleState = MutableLiveData(false)
    override val loadingState = MutableLiveData(false)
    val checkedState = MutableLiveData(true)
    val titleText = MutableLiveData("")
    val subtitleText = MutableLiveData("")
    val positiveText = MutableLiveData("")
    val negativeText = MutableLiveData("")
    val checkText = MutableLiveData("")
    /**
     * Each handler must be assigned before its view is clicked, or onClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onPositiveClick: (View) -> Unit
    lateinit var onNegativeClick: (View) -> Unit
    lateinit var onCheckChanged: (View, Boolean) -> Unit

    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_positive -> onPositiveClick.invoke(v)
            R.id.tv_negative -> onNegativeClick.invoke(v)
            R.id.ll_check -> {
                // A null value counts as unchecked, so toggling from null gives true, and the
                // handler sees the new value before checkedState is updated.
                val toCheck = checkedState.value != true
                onCheckChanged.invoke(v, toCheck)
                checkedState.setValue(toCheck)
            }
        }
    }
}
