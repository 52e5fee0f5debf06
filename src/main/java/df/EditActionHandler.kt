package df

/** The view model of a page that edits a text: its style and title. */
interface EditActionHandler {
    val themeAttr: Int get() = 0
    var titleRes: Int
}
