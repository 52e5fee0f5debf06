package wx

/** A way to sort a video's comments: its label and the parameters that ask for it. */
class CommentRow(private val label: String, val params: String) {
    fun label(): String = label

    val value: String get() = params
}
