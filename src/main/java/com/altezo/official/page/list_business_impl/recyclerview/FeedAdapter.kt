package com.altezo.official.page.list_business_impl.recyclerview

import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.xwray.groupie.GroupieViewHolder

/** The adapter of a feed laid out in [columns] columns; each row spans as many as it asks. */
class FeedAdapter<VH : GroupieViewHolder>(columns: Int = 1) : BaseGroupAdapter<VH>() {
    init {
        spanCount = columns
    }
}
