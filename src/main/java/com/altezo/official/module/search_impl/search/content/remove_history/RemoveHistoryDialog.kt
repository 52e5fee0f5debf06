/*
 * Binds the remove dialog to its own RemoveHistoryViewModel while giving it the Search tab page's
 * store as its page provider.
 */
package com.altezo.official.module.search_impl.search.content.remove_history

import androidx.lifecycle.ViewModelProvider
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.module.search_impl.search.searchPage
import com.tornero.altezo.official.R

/** Asks whether to remove a query (argument "#SearchKey") from the search history. */
class RemoveHistoryDialog : DialogPageHelper<RemoveHistoryViewModel>() {

    /**
     * Lazy, so searchPage walks up the parent fragments only on first use, once the dialog is
     * attached, and not at construction.
     */
    override val currentPageViewModelProvider: ViewModelProvider by lazy { searchPage().searchProvider }

    override fun createMainViewModel() = ViewModelProvider(this)[RemoveHistoryViewModel::class.java]

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_remove_history, 145)
}
