package shelf

import videosite.SiteVideo

/** A shelf of videos: its title and what it shows. */
interface ShelfEntity {
    val title: String
    val videos: List<SiteVideo>
}
