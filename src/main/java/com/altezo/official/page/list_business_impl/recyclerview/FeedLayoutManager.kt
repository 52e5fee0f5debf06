/*
 * A grid layout manager that takes its span count and per-item span sizes from the given
 * FeedAdapter, so the grid follows that adapter's rules.
 */
package com.altezo.official.page.list_business_impl.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.GroupieViewHolder

class FeedLayoutManager<VH : GroupieViewHolder>(
    context: Context,
    adapter: FeedAdapter<VH>
) : GridLayoutManager(context, adapter.spanCount) {

    init {
        spanSizeLookup = adapter.spanSizeLookup
    }

}
