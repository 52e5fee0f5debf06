package pageaction

/** A page's bar: its title, and the picture it shows while its content loads. */
interface PageActions {
    fun getPlaceholderRes(): Int
    fun getTitleRes(): Int
}
