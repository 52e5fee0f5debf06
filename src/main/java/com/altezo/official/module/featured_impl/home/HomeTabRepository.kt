package com.altezo.official.module.featured_impl.home

import android.content.Context
import aur.AppHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videosite.SiteTab
import videosite.VideoSite

/** The Home page's top tabs: the site's, and the ones it gave last, kept on the device. */
object HomeTabRepository {

    private val prefs get() = AppHolder.getContext().getSharedPreferences("home_tabs", Context.MODE_PRIVATE)
    private val type = object : TypeToken<List<SiteTab>>() {}.type

    /** The tabs the site gave last, or null before it first gave any. */
    suspend fun cachedTabs(): List<SiteTab>? = withContext(Dispatchers.IO) {
        prefs.getString(KEY, null)?.let { Gson().fromJson<List<SiteTab>>(it, type) }
    }

    /** The site's tabs now; they are kept for the next start. */
    suspend fun fetchTabs(): List<SiteTab>? = withContext(Dispatchers.IO) {
        VideoSite.tabs("home").takeIf { it.isNotEmpty() }?.also { prefs.edit().putString(KEY, Gson().toJson(it)).apply() }
    }

    private const val KEY = "tabs"
}
