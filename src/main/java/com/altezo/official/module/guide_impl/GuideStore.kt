package com.altezo.official.module.guide_impl

import android.content.Context
import aur.AppHolder

/** Where the first-run guide stands, kept in the app's preferences: the page shown (one-based, 0 before it showed) and whether it is done. */
object GuideStore {

    private val prefs get() = AppHolder.getContext().getSharedPreferences("guide", Context.MODE_PRIVATE)

    fun saveCurrentPage(page: Int) = prefs.edit().putInt("current_page", page).apply()

    fun currentPage(): Int = prefs.getInt("current_page", 0)

    fun saveFinished(finished: Boolean) = prefs.edit().putBoolean("finished", finished).apply()

    fun isFinished(): Boolean = prefs.getBoolean("finished", false)
}
