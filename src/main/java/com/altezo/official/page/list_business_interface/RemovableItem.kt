package com.altezo.official.page.list_business_interface

/** A row the user can remove ("not interested") and bring back, known by its URL. */
interface RemovableItem {
    val url: String

    /** Shows the row as removed, with its undo, or as itself again. */
    fun setRemoved(removed: Boolean)
}
