package com.altezo.official.page.list_business_interface

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/** The adapter of the app's lists of groupie rows. */
open class BaseGroupAdapter<VH : GroupieViewHolder> : GroupAdapter<VH>() {
    /** Lets go of the rows, as the page's view goes. */
    fun release() = clear()
}
