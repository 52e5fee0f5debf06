package com.altezo.official.page.list_frame

import android.view.View

/**
 * A row of a list page. A list that draws its rows itself ([ListFrame]) asks the row for its
 * layout and lets it [bind] its views, with the page's view model; a data-bound list page binds its
 * own row layout with the row instead, so its rows need neither.
 */
interface ListItem {
    fun getLayoutId(): Int = 0
    fun bind(view: View, viewModel: Any?) {}
}
