package com.altezo.official.page.list_business_interface

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.vc_2

/** The adapter of the app's lists of groupie rows. */
open class BaseGroupAdapter<VH : vc_2> : GroupAdapter<VH>() {
    /** Lets go of the rows, as the page's view goes. */
    fun release() = clear()
}
