package content

/** The video a page shows: its id and title. */
class ContentInfo(val id: String, val title: String)
