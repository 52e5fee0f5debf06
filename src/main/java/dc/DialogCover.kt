package dc

/** How a dialog page is shown over its host: covering it. */
enum class DialogCover {
    Cover
}
