package com.altezo.official.module.history_impl.page

import android.content.Context
import com.altezo.official.module.history_impl.page.history_inside.list.HistoryInsideFragment
import com.altezo.official.util.PageOpener

/** Opens the history module's pages over the page in front. */
object HistoryPages {

    fun openHistory(context: Context) = PageOpener.open(context, HistoryInsideFragment())
}
