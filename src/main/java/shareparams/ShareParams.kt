package shareparams

/** What a share carries besides the link: the kind of link shared ("origin_link", "short_link", "invite_link"). */
interface ShareParams {
    var linkType: String
    fun defaultLinkType() = "origin_link"
    /** The link shared in place of the page's own, if any. */
    fun link(): String? = null
}

/** The page's own link. */
open class DefaultShareParams : ShareParams {
    override var linkType = defaultLinkType()
}

/** An invite link in place of the page's own. */
class InviteShareParams(private val inviteLink: String) : DefaultShareParams() {
    init {
        linkType = "invite_link"
    }

    override fun link() = inviteLink
}
