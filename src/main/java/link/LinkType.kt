package link

/** What a link that opens the app points to; it travels as the "key_link_type" extra. */
enum class LinkType {
    VIDEO
}
