package pageactions

import addata.BaseAdItem

/**
 * A page's bar (its style and title) and taps on its rows: an entry, by its title, or an ad card.
 * Pages implement the parts they have.
 */
interface ItemActions {
    val themeAttr: Int get() = 0
    fun getTitleRes(): Int = 0
    fun onItemClick(show: Int) {}
    fun onAdItemClick(data: BaseAdItem) {}
}
