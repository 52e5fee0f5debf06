package com.altezo.official.base_impl.main_bottom

import android.os.Bundle

/** An event of the bottom tab bar; one that names no tab opens nothing. */
open class MainBottomEvent {

    /** The tab the event opens, or null. */
    open fun tab(): MainTab? = null

    /** Arguments for the tab's page. */
    open fun params(): Bundle? = null
}

/** Asks for [tab] to be opened. */
open class TabEvent(private val tab: MainTab, private val params: Bundle? = null) : MainBottomEvent() {
    override fun tab(): MainTab = tab
    override fun params(): Bundle? = params
}

/** A tap on a tab that is not the selected one. */
class TabSelectEvent(tab: MainTab) : TabEvent(tab)

/** A tap on the tab that is already selected. */
class TabReselectEvent(tab: MainTab) : TabEvent(tab)

/** The selected tab became [tab]. */
class TabChangedEvent(tab: MainTab) : TabEvent(tab)
