package pagetracker

import analytics.EventLogger
import com.altezo.official.base_impl.PageType

/** Tells the analytics which rows of a list page were shown. */
class PageTracker(val page: PageType) {
    fun shown(id: String) = EventLogger.log(EventLogger.event("show"), "page" to page.key, "id" to id)
}

object PageTrackerHolder {
    fun get(page: PageType) = PageTracker(page)
}
