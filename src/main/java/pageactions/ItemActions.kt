package pageactions

/** A page's bar: its style and title. */
interface ItemActions {
    val themeAttr: Int get() = 0
    fun getTitleRes(): Int = 0
}
