package quickadapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list of rows of one layout, with header views above them. */
abstract class QuickListAdapter<T, VH : BaseViewHolder>(layoutId: Int) : BaseQuickAdapter<T, VH>(layoutId)
