package com.altezo.official.page.list_frame

import android.view.View

/** A list page's view model that hears which option row was tapped. */
interface ColorCycleDrawable<T> {
    fun onOptionClicked(view: View, item: T?)
}
