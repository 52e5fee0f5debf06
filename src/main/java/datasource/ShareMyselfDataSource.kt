package datasource

import videosite.SiteVideo

/** A video of a feed as its row shows it. */
class ShareMyselfDataSource(val video: SiteVideo) {
    val id: String get() = video.id
    val title: String get() = video.title
    val duration: String get() = video.durationText()
    val details: String get() = "${video.viewsText()} · ${video.ageText()}"
}
