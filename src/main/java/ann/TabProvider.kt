package ann

import aur.AppHolder
import com.tornero.altezo.official.R
import hometab.HomeTabEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videosite.VideoSite

/** The Trending page's tabs: its first tab, known without the site, then the site's categories. */
object TabProvider {

    const val FIRST = "trending#first"

    @JvmStatic
    fun defaultTab() = HomeTabEntity("trending", AppHolder.getContext().getString(R.string.yn), cacheKey = FIRST, flag = "trending")

    /** The site's Trending tabs after the first one. */
    @JvmStatic
    suspend fun loadTabs(): List<HomeTabEntity> = withContext(Dispatchers.IO) {
        VideoSite.tabs("trending").filter { it.cacheKey != FIRST }.map {
            HomeTabEntity(it.key, it.title, params = it.params, cacheKey = it.cacheKey.ifEmpty { "trending#${it.key}" }, flag = it.key)
        }
    }
}
