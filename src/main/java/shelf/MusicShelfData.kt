package shelf

import response.ChatSegmentData

/**
 * A shelf of a music page: shown as a "row" or a "list", its title, its tracks, and the params of
 * its "See all" button (a JSON object naming the playlist by its browseId).
 */
class MusicShelfData(val type: String, val title: String, val items: List<ChatSegmentData>, val moreButtonParams: String)
