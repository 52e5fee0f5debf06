/*
 * Backs a confirmation dialog for deleting one search history entry. dispose builds the message
 * text from a string resource and the entry. Cancel only sets dismissEnabled. Confirm sets
 * confirmEnabled and then asks the shared SearchContentViewModel to remove that entry.
 */
package com.altezo.official.module.search_impl.search.content.remove_history

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.search_impl.search.content.SearchContentViewModel
import com.tornero.altezo.official.R
import resource.toResString as getString

class RemoveHistoryViewModel : PageViewModel(), DialogPage {

    val themeAttr = R.attr.pv

    override val confirmEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    override val dismissEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    val searchContentModel: SearchContentViewModel by lazy {
        findViewModel(SearchContentViewModel::class.java)
    }

    // History entry to remove, passed in the page arguments
    val searchKey: String by lazy {
        // This is read once, on first access. The !! throws if the bundle LiveData has no value or
        // lacks the "#SearchKey" entry.
        bundleLiveData.value?.getString("#SearchKey")!!
    }

    val message = MutableLiveData<String>()

    override fun dispose() {
        // Reading searchKey here forces the lazy lookup, so missing arguments fail as soon as the
        // page is set up.
        message.setValue(R.string.aod.getString("$searchKey\n\n"))
    }

    fun onCancelClicked(view: View) {
        dismissEnabled.setValue(true)
    }

    fun onConfirmClicked(view: View) {
        confirmEnabled.setValue(true)
        searchContentModel.removeHistory(searchKey)
    }

    companion object

}
