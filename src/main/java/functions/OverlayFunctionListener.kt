package functions

/** What the main player's function buttons ask for. */
interface OverlayFunctionListener {
    fun onShareShown() {}
    fun onMoreOptionsClick() {}
    fun onLikeClick() {}
    fun onDislikeClick() {}
    fun onAddToListClick() {}
    fun onShareClick() {}
    fun onCommentsClick() {}
    fun onLiveChatClick(from: String) {}
    fun onMoreVideosClick() {}
}
