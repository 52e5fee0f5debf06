package com.altezo.official.module.history_impl.page.history_inside.option

import actionoption.BusinessActionItem
import com.altezo.official.module.history_impl.page.history_inside.list.HistoryInsideListViewModel

/** The list now offers [item] as its pause or resume action. */
internal fun HistoryInsideListViewModel.updateHistoryItem(item: BusinessActionItem) {
    nextPage = item
}
