package datasource

import alp.DebugValue
import videosite.SiteVideo

/**
 * A video of a feed as its row shows it; and, kept under the same name, what the notification
 * switches were last set to ("open" or "close"), as the reports read it.
 */
class ShareMyselfDataSource(val video: SiteVideo) {
    val id: String get() = video.id
    val title: String get() = video.title
    val duration: String get() = video.durationText()
    val details: String get() = "${video.viewsText()} · ${video.ageText()}"

    companion object {
        fun setValueA(value: String) = DebugValue("pref_push_a", "").set(value)
        fun setValueB(value: String) = DebugValue("pref_push_b", "").set(value)
        fun setValueC(value: String) = DebugValue("pref_search_bar", "").set(value)
    }
}
