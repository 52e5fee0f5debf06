package aqo

import kotlinx.coroutines.flow.StateFlow
import wx.CommentRow

/** What a short's card hands its comments sheet: the comment count and the comments' sort options. */
interface VideoCardContract {
    val subscriberCountFlow: StateFlow<String>
    val relatedItemsFlow: StateFlow<List<CommentRow>>
}
