// Stand-in for the video site (its servers and the data client the modules call; no network): one
// in-process catalogue read from catalogue.json beside this file. It is really filtered, searched
// and paged with continuation tokens, and a signed-in account's writes (not interested, ratings,
// subscriptions, history, playlists, comments) change its state for the process.
package videosite

/** A page of a list and the token of the page after it ("" at the end). */
class SitePage<T>(val items: List<T>, val nextToken: String) {
    val hasMore: Boolean get() = nextToken.isNotEmpty()
}

/** The site's answer: 200 with a body; 400 for a token of another list, 401 without sign-in, 404. */
class SiteResponse<T>(val code: Int, val body: T?) {
    val isSuccess: Boolean get() = code == 200
}

object VideoSite {

    const val OK = 200
    const val BAD_REQUEST = 400
    const val UNAUTHORIZED = 401
    const val NOT_FOUND = 404

    /** The site's host, in the links to its videos, channels and playlists. */
    const val HOST = "www.altezo.invalid"

    /** Rows of a feed, search or list page. */
    const val PAGE_SIZE = 8

    /** The account's own lists: watch later and liked videos. */
    const val WATCH_LATER = "WL"
    const val LIKED = "LL"

    private val catalogue by lazy { Catalogue.load() }

    /** What each signed-in account did, by its cookie. */
    private class Account {
        val notInterested = mutableSetOf<String>()
        val ratings = mutableMapOf<String, String>()
        val subscriptions = linkedSetOf<String>()
        val history = mutableListOf<String>()
        val playlists = linkedMapOf<String, SitePlaylist>()
        val comments = mutableListOf<SiteComment>()
        val chat = mutableListOf<SiteChatMessage>()
        val blockedAuthors = linkedSetOf<String>()
        val chatReports = mutableListOf<String>()
        val watchLater = mutableListOf<String>()
        val savedPlaylists = linkedSetOf<String>()
        var historyEnabled = true
        val readNotifications = mutableSetOf<String>()
        val hiddenNotifications = mutableSetOf<String>()
        val mutedChannels = mutableSetOf<String>()
    }

    private val accounts = mutableMapOf<String, Account>()

    private fun account(cookie: String?): Account? =
        cookie?.takeIf { it.isNotEmpty() }?.let { synchronized(accounts) { accounts.getOrPut(it) { Account() } } }

    // ---- the catalogue ----

    fun video(id: String): SiteVideo? = catalogue.videos.firstOrNull { it.id == id }

    fun channel(id: String): SiteChannel? = catalogue.channels.firstOrNull { it.id == id }

    /**
     * A playlist of the catalogue (a music chart is one too) or of the account: its own, "WL"
     * (watch later) or "LL" (liked videos).
     */
    fun playlist(id: String, cookie: String? = null): SitePlaylist? =
        catalogue.playlists.firstOrNull { it.id == id }
            ?: catalogue.charts.firstOrNull { it.id == id }?.let { SitePlaylist(it.id, it.title, "", it.videos) }
            ?: account(cookie)?.let { a ->
            synchronized(accounts) {
                when (id) {
                    WATCH_LATER -> SitePlaylist(WATCH_LATER, "Watch later", "", a.watchLater.toList())
                    LIKED -> SitePlaylist(LIKED, "Liked videos", "", a.ratings.filterValues { it == "LIKE" }.keys.reversed())
                    else -> a.playlists[id]
                }
            }
        }

    /** The tabs of a page: "home", "featured" or "trending". */
    fun tabs(page: String): List<SiteTab> = catalogue.tabs[page].orEmpty()

    fun videosOf(playlist: SitePlaylist): List<SiteVideo> = playlist.videos.mapNotNull { video(it) }

    // ---- feeds ----

    /**
     * The home feed, recommended for the account: videos of the category [params] ("" for all),
     * most watched for their age first, a mix after every fourth one; no shorts, no live streams,
     * nothing the account said it is not interested in (a mix goes with the video it starts from).
     */
    fun homeFeed(params: String, token: String, cookie: String?): SiteResponse<SitePage<SiteEntry>> {
        val hidden = account(cookie)?.notInterested.orEmpty()
        val videos = catalogue.videos.filter { !it.short && !it.live && it.id !in hidden && (params.isEmpty() || it.category == params) }
            .sortedByDescending { it.views / (it.age + 2.0) }
        val mixes = catalogue.playlists.filter { it.mix && it.videos.firstOrNull() !in hidden && (params.isEmpty() || videosOf(it).firstOrNull()?.category == params) }.iterator()
        val entries = mutableListOf<SiteEntry>()
        videos.forEachIndexed { i, v ->
            entries += v
            if (i % 4 == 3 && mixes.hasNext()) entries += mixes.next()
        }
        return page(entries, "home/$params", token)
    }

    /** The shorts the home feed shows beside its first page. */
    fun shorts(token: String, cookie: String?): SiteResponse<SitePage<SiteVideo>> {
        val hidden = account(cookie)?.notInterested.orEmpty()
        return page(catalogue.videos.filter { it.short && it.id !in hidden }.sortedByDescending { it.views }, "shorts", token)
    }

    /** Trending: the month's videos of the category [params] ("" for all), the most watched first. */
    fun trending(params: String, token: String): SiteResponse<SitePage<SiteVideo>> =
        page(catalogue.videos.filter { !it.short && !it.live && it.age <= 30 && (params.isEmpty() || it.category == params) }
            .sortedByDescending { it.views }, "trending/$params", token)

    /**
     * Entries whose title, channel, tags or category hold every word of [query]. [filter] holds
     * terms joined with ",": a type ("video", "channel" or "playlist"), an upload date ("today",
     * "week", "month", "year"), a length ("short": under 4 minutes, "long": over 20), "live", and
     * an order: "relevance", the default (titles that hold the whole query first, then the most
     * watched), "date" (the newest first), "views" (the most watched) or "rating" (the most liked
     * for their views). Dates, lengths and "live" keep videos only.
     */
    fun search(query: String, filter: String, token: String): SiteResponse<SitePage<SiteEntry>> {
        val words = query.lowercase().split(' ').filter { it.isNotBlank() }
        if (words.isEmpty()) return SiteResponse(OK, SitePage(emptyList(), ""))
        fun text(e: SiteEntry) = when (e) {
            is SiteVideo -> listOf(e.title, channel(e.channel)?.name.orEmpty(), e.category) + e.tags
            is SitePlaylist -> listOf(e.title, channel(e.channel)?.name.orEmpty())
            is SiteChannel -> listOf(e.name, e.description)
        }.joinToString(" ").lowercase()
        fun reach(e: SiteEntry) = when (e) {
            is SiteVideo -> e.views
            is SiteChannel -> e.subscribers
            is SitePlaylist -> videosOf(e).sumOf { it.views }
        }
        val terms = filter.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        val types = terms.intersect(setOf("video", "channel", "playlist"))
        val maxAge = mapOf("today" to 0, "week" to 7, "month" to 30, "year" to 365).filterKeys { it in terms }.values.minOrNull()
        val videosOnly = maxAge != null || terms.any { it in setOf("short", "long", "live") }
        fun kept(e: SiteEntry) = (types.isEmpty() || kind(e) in types) && when (e) {
            is SiteVideo -> (maxAge == null || e.age <= maxAge) && ("short" !in terms || (!e.live && e.duration < 240)) &&
                ("long" !in terms || e.duration > 1200) && ("live" !in terms || e.live)
            else -> !videosOnly
        }
        val order = when {
            "date" in terms -> compareBy<SiteEntry> { (it as? SiteVideo)?.age ?: Int.MAX_VALUE }
            "views" in terms -> compareByDescending { reach(it) }
            "rating" in terms -> compareByDescending { (it as? SiteVideo)?.let { v -> v.likes.toDouble() / maxOf(v.views, 1) } ?: 0.0 }
            else -> compareByDescending<SiteEntry> { query.lowercase() in it.title.lowercase() }.thenByDescending { reach(it) }
        }
        val all: List<SiteEntry> = catalogue.videos + catalogue.playlists + catalogue.channels
        val found = all.filter { e -> kept(e) && text(e).let { t -> words.all { it in t } } }.sortedWith(order)
        return page(found, "search/${terms.sorted().joinToString(",")}/${words.joinToString(" ")}", token)
    }

    /** Up to 8 queries the site suggests for [text]: titles, channel names and tags that hold it, those that begin with it first. */
    fun suggestions(text: String): List<String> {
        val typed = text.trim().lowercase()
        if (typed.isEmpty()) return emptyList()
        val names = catalogue.videos.flatMap { listOf(it.title) + it.tags } + catalogue.channels.map { it.name } + catalogue.playlists.map { it.title }
        return names.map { it.lowercase() }.distinct().filter { typed in it }
            .sortedWith(compareByDescending<String> { it.startsWith(typed) }.thenBy { it.length }).take(8)
    }

    private fun kind(e: SiteEntry) = when (e) {
        is SiteVideo -> "video"
        is SiteChannel -> "channel"
        is SitePlaylist -> "playlist"
    }

    /** Videos like [videoId]: its category first, then its channel's. */
    fun related(videoId: String, token: String): SiteResponse<SitePage<SiteVideo>> {
        val video = video(videoId) ?: return SiteResponse(NOT_FOUND, null)
        return page(catalogue.videos.filter { it.id != videoId && !it.short && (it.category == video.category || it.channel == video.channel) }
            .sortedByDescending { it.category == video.category }, "related/$videoId", token)
    }

    /** The mixes of a channel's videos. */
    fun mixesOf(channelId: String): List<SitePlaylist> = catalogue.playlists.filter { it.mix && it.channel == channelId }

    fun playlistVideos(playlistId: String, token: String, cookie: String? = null): SiteResponse<SitePage<SiteVideo>> {
        val playlist = playlist(playlistId, cookie) ?: return SiteResponse(NOT_FOUND, null)
        return page(videosOf(playlist), "playlist/$playlistId", token)
    }

    /**
     * A channel's "videos", "shorts", "live" or "playlists", newest first, or with [sort]
     * "popular" the most watched first, "oldest" the oldest first.
     */
    fun channelTab(channelId: String, tab: String, token: String, sort: String = ""): SiteResponse<SitePage<SiteEntry>> {
        channel(channelId) ?: return SiteResponse(NOT_FOUND, null)
        val entries: List<SiteEntry> = when (tab) {
            "playlists" -> catalogue.playlists.filter { it.channel == channelId && !it.mix }
            else -> catalogue.videos.filter { it.channel == channelId && it.short == (tab == "shorts") && (tab != "live" || it.live) }
                .let { videos -> when (sort) { "popular" -> videos.sortedByDescending { it.views }; "oldest" -> videos.sortedByDescending { it.age }; else -> videos.sortedBy { it.age } } }
        }
        return page(entries, "channel/$channelId/$tab/$sort", token)
    }

    /** The accounts' comments and replies, the latest last. */
    private fun written(): List<SiteComment> = synchronized(accounts) { accounts.values.flatMap { it.comments } }

    /**
     * The comments of [videoId]: the accounts' own first, the latest first, then the catalogue's,
     * the most liked first, or with [sort] "newest" the newest first.
     */
    fun comments(videoId: String, token: String, cookie: String? = null, sort: String = ""): SiteResponse<SitePage<SiteComment>> {
        val own = written().filter { it.video == videoId && it.parent.isEmpty() }
        val given = catalogue.comments.filter { it.video == videoId }
        return page(own.reversed() + if (sort == "newest") given.sortedBy { it.age } else given.sortedByDescending { it.likes }, "comments/$videoId/$sort", token)
    }

    /** The comments of [videoId] (replies not counted). */
    fun commentCount(videoId: String): Int =
        catalogue.comments.count { it.video == videoId } + written().count { it.video == videoId && it.parent.isEmpty() }

    fun replyCount(commentId: String): Int = (findComment(commentId)?.replies?.size ?: 0) + written().count { it.parent == commentId }

    /** The replies to a comment, oldest first, the accounts' after the catalogue's. */
    fun replies(commentId: String, token: String): SiteResponse<SitePage<SiteComment>> {
        val comment = catalogue.comments.firstOrNull { it.id == commentId } ?: written().firstOrNull { it.id == commentId }
            ?: return SiteResponse(NOT_FOUND, null)
        return page(comment.replies + written().filter { it.parent == commentId }, "replies/$commentId", token)
    }

    /** A comment or reply of the catalogue or of an account. */
    fun findComment(commentId: String): SiteComment? =
        (catalogue.comments + catalogue.comments.flatMap { it.replies }).firstOrNull { it.id == commentId } ?: written().firstOrNull { it.id == commentId }

    /** The likes of a comment, the accounts' ratings counted. */
    fun commentLikes(commentId: String): Long =
        (findComment(commentId)?.likes ?: 0) + synchronized(accounts) { accounts.values.count { it.ratings[commentId] == "LIKE" } }

    /** Rates a comment for the account: "LIKE", "DISLIKE" or "INDIFFERENT". */
    fun rateComment(cookie: String?, commentId: String, rating: String): SiteResponse<Boolean> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, false)
        findComment(commentId) ?: return SiteResponse(NOT_FOUND, false)
        synchronized(accounts) { if (rating == "INDIFFERENT") a.ratings.remove(commentId) else a.ratings[commentId] = rating }
        return SiteResponse(OK, true)
    }

    /** Whether [commentId] is the account's own. */
    fun isOwnComment(cookie: String?, commentId: String): Boolean =
        account(cookie)?.let { a -> synchronized(accounts) { a.comments.any { it.id == commentId } } } ?: false

    /** Changes the text of one of the account's comments. */
    fun editComment(cookie: String?, commentId: String, text: String): SiteResponse<SiteComment> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, null)
        return synchronized(accounts) {
            val i = a.comments.indexOfFirst { it.id == commentId }
            if (i < 0) return SiteResponse(NOT_FOUND, null)
            val old = a.comments[i]
            a.comments[i] = SiteComment(old.id, old.video, old.author, text, old.likes, old.age, old.replies, old.parent)
            SiteResponse(OK, a.comments[i])
        }
    }

    /** Deletes one of the account's comments (and the replies to it). */
    fun deleteComment(cookie: String?, commentId: String): SiteResponse<Boolean> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, false)
        return synchronized(accounts) {
            if (!a.comments.removeAll { it.id == commentId }) return SiteResponse(NOT_FOUND, false)
            accounts.values.forEach { other -> other.comments.removeAll { it.parent == commentId } }
            SiteResponse(OK, true)
        }
    }

    /**
     * The live chat of [videoId], oldest first, the messages sent through the site after the
     * stream's; without the messages of the authors the account blocked.
     */
    fun liveChat(videoId: String, token: String, cookie: String? = null): SiteResponse<SitePage<SiteChatMessage>> {
        val video = video(videoId) ?: return SiteResponse(NOT_FOUND, null)
        if (!video.live) return SiteResponse(NOT_FOUND, null)
        val blocked = account(cookie)?.let { synchronized(accounts) { it.blockedAuthors.toSet() } }.orEmpty()
        return page(chatOf(videoId).filter { it.author !in blocked }, "chat/$videoId", token)
    }

    private fun chatOf(videoId: String): List<SiteChatMessage> =
        catalogue.chat.filter { it.video == videoId }.sortedBy { it.at } +
            synchronized(accounts) { accounts.values.flatMap { it.chat } }.filter { it.video == videoId }

    private fun chatMessage(id: String) = chatOf(id.substringBefore(':')).firstOrNull { it.id == id }

    /** What the account may do with the chat message [messageId]: report it, and block its author or delete it, its own. */
    fun chatMenu(cookie: String?, messageId: String): SiteResponse<SiteChatMenu> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, null)
        val message = chatMessage(messageId) ?: return SiteResponse(NOT_FOUND, null)
        val own = synchronized(accounts) { message in a.chat }
        return SiteResponse(OK, SiteChatMenu(
            SiteChatCommand("Report", "report/$messageId"),
            if (own) SiteChatCommand("Delete", "delete/$messageId") else null,
            if (own) null else SiteChatCommand("Block", "block/${message.author}"),
        ))
    }

    /** The form to report a chat message, from its menu's "report/" params. */
    fun chatReportForm(cookie: String?, params: String): SiteResponse<SiteReportForm> {
        account(cookie) ?: return SiteResponse(UNAUTHORIZED, null)
        val id = params.removePrefix("report/")
        chatMessage(id) ?: return SiteResponse(NOT_FOUND, null)
        val reasons = listOf("Spam or misleading", "Harassment or bullying", "Hateful or abusive", "Sexual content", "Violent or dangerous")
        return SiteResponse(OK, SiteReportForm("Report message", "What is going on?", "Reports are anonymous.",
            reasons.mapIndexed { i, text -> SiteChatCommand(text, "report/$id/$i") }))
    }

    /**
     * Performs a chat command for the account: block/ and unblock/ an author, delete/ its own
     * message, report/ a message with the reason's index.
     */
    fun chatCommand(cookie: String?, params: String): SiteResponse<Boolean> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, false)
        val verb = params.substringBefore('/')
        val arg = params.substringAfter('/', "")
        synchronized(accounts) {
            when (verb) {
                "block" -> a.blockedAuthors += arg
                "unblock" -> a.blockedAuthors -= arg
                "delete" -> if (!a.chat.removeAll { it.id == arg }) return SiteResponse(NOT_FOUND, false)
                "report" -> if (arg.count { it == '/' } == 1 && chatMessage(arg.substringBeforeLast('/')) != null) a.chatReports += arg
                    else return SiteResponse(BAD_REQUEST, false)
                else -> return SiteResponse(BAD_REQUEST, false)
            }
        }
        return SiteResponse(OK, true)
    }

    fun charts(): List<SiteChart> = catalogue.charts

    fun chart(chartId: String, token: String): SiteResponse<SitePage<SiteVideo>> {
        val chart = catalogue.charts.firstOrNull { it.id == chartId } ?: return SiteResponse(NOT_FOUND, null)
        return page(chart.videos.mapNotNull { video(it) }, "chart/$chartId", token)
    }

    // ---- the signed-in account ----

    fun subscriptions(cookie: String?): SiteResponse<List<SiteChannel>> =
        account(cookie)?.let { a -> SiteResponse(OK, synchronized(accounts) { a.subscriptions.mapNotNull { channel(it) } }) }
            ?: SiteResponse(UNAUTHORIZED, null)

    /** The account's channels, a page at a time. */
    fun subscriptionPage(cookie: String?, token: String): SiteResponse<SitePage<SiteChannel>> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, null)
        return page(synchronized(accounts) { a.subscriptions.mapNotNull { channel(it) } }, "subscription_list", token)
    }

    /** The latest videos of the account's channels. */
    fun subscriptionFeed(cookie: String?, token: String): SiteResponse<SitePage<SiteVideo>> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, null)
        val ids = synchronized(accounts) { a.subscriptions.toSet() }
        return page(catalogue.videos.filter { it.channel in ids && !it.short }.sortedBy { it.age }, "subscriptions", token)
    }

    /** The account's history, the latest first; with a [query], the videos whose title holds each of its words. */
    fun history(cookie: String?, token: String, query: String = ""): SiteResponse<SitePage<SiteVideo>> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, null)
        val words = query.lowercase().split(' ').filter { it.isNotBlank() }
        val videos = synchronized(accounts) { a.history.mapNotNull { video(it) } }.filter { v -> words.all { it in v.title.lowercase() } }
        return page(videos, "history/${words.joinToString(" ")}", token)
    }

    fun userPlaylists(cookie: String?): SiteResponse<List<SitePlaylist>> =
        account(cookie)?.let { SiteResponse(OK, synchronized(accounts) { it.playlists.values.toList() }) } ?: SiteResponse(UNAUTHORIZED, null)

    /** "LIKE", "DISLIKE" or "INDIFFERENT". */
    fun rating(cookie: String?, videoId: String): String =
        account(cookie)?.let { synchronized(accounts) { it.ratings[videoId] } } ?: "INDIFFERENT"

    /** The likes of [videoId], the accounts' ratings counted. */
    fun likeCount(videoId: String): Long {
        val base = video(videoId)?.likes ?: 0
        return base + synchronized(accounts) { accounts.values.count { it.ratings[videoId] == "LIKE" } }
    }

    fun isSubscribed(cookie: String?, channelId: String): Boolean =
        account(cookie)?.let { synchronized(accounts) { channelId in it.subscriptions } } ?: false

    fun subscriberCount(channelId: String): Long =
        (channel(channelId)?.subscribers ?: 0) + synchronized(accounts) { accounts.values.count { channelId in it.subscriptions } }

    /** What the account may do with [videoId], each through its endpoint. */
    fun actions(cookie: String?, videoId: String): List<SiteAction> {
        val video = video(videoId) ?: return emptyList()
        val subscribed = isSubscribed(cookie, video.channel)
        return listOf(
            SiteAction("LIKE", "like/$videoId"),
            SiteAction("DISLIKE", "dislike/$videoId"),
            SiteAction("INDIFFERENT", "indifferent/$videoId"),
            SiteAction(if (subscribed) "UNSUBSCRIBE" else "SUBSCRIBE", (if (subscribed) "unsubscribe/" else "subscribe/") + video.channel),
            SiteAction("NOT_INTERESTED", "notinterested/$videoId"),
        )
    }

    /**
     * Performs an action's endpoint for the account: like/, dislike/, indifferent/, subscribe/,
     * unsubscribe/, notinterested/, undonotinterested/, history/ and unhistory/ followed by the
     * video's or channel's id. The body tells whether the action was done.
     */
    fun perform(cookie: String?, endpoint: String): SiteResponse<Boolean> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, false)
        val verb = endpoint.substringBefore('/')
        val id = endpoint.substringAfter('/', "")
        val known = if (verb.endsWith("subscribe")) channel(id) != null else video(id) != null
        if (!known) return SiteResponse(NOT_FOUND, false)
        synchronized(accounts) {
            when (verb) {
                "like" -> a.ratings[id] = "LIKE"
                "dislike" -> a.ratings[id] = "DISLIKE"
                "indifferent" -> a.ratings.remove(id)
                "subscribe" -> a.subscriptions += id
                "unsubscribe" -> a.subscriptions -= id
                "notinterested" -> a.notInterested += id
                "undonotinterested" -> a.notInterested -= id
                "history" -> if (a.historyEnabled) { a.history -= id; a.history.add(0, id) }
                "unhistory" -> a.history -= id
                else -> return SiteResponse(BAD_REQUEST, false)
            }
        }
        return SiteResponse(OK, true)
    }

    /** Saves a playlist of the catalogue to the account's library, or with [save] false removes it. */
    fun savePlaylist(cookie: String?, playlistId: String, save: Boolean): SiteResponse<Boolean> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, false)
        catalogue.playlists.firstOrNull { it.id == playlistId } ?: return SiteResponse(NOT_FOUND, false)
        synchronized(accounts) { if (save) a.savedPlaylists += playlistId else a.savedPlaylists -= playlistId }
        return SiteResponse(OK, true)
    }

    /** The playlists the account saved, the latest first. */
    fun savedPlaylists(cookie: String?): SiteResponse<List<SitePlaylist>> =
        account(cookie)?.let { a -> SiteResponse(OK, synchronized(accounts) { a.savedPlaylists.reversed() }.mapNotNull { playlist(it) }) }
            ?: SiteResponse(UNAUTHORIZED, null)

    /** The albums among the account's saved playlists, a page at [token]. */
    fun savedAlbums(cookie: String?, token: String): SiteResponse<SitePage<SitePlaylist>> {
        val saved = savedPlaylists(cookie).body ?: return SiteResponse(UNAUTHORIZED, null)
        return page(saved.filter { it.album }, "albums:$cookie", token)
    }

    fun clearHistory(cookie: String?): SiteResponse<Boolean> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, false)
        synchronized(accounts) { a.history.clear() }
        return SiteResponse(OK, true)
    }

    /** Whether the account keeps a watch history. */
    fun historyEnabled(cookie: String?): SiteResponse<Boolean> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, null)
        return SiteResponse(OK, a.historyEnabled)
    }

    fun setHistoryEnabled(cookie: String?, enabled: Boolean): SiteResponse<Boolean> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, null)
        synchronized(accounts) { a.historyEnabled = enabled }
        return SiteResponse(OK, enabled)
    }

    fun createPlaylist(cookie: String?, title: String): SiteResponse<SitePlaylist> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, null)
        return synchronized(accounts) {
            val playlist = SitePlaylist("u_${a.playlists.size + 1}_${title.hashCode().toUInt()}", title, "", emptyList())
            a.playlists[playlist.id] = playlist
            SiteResponse(OK, playlist)
        }
    }

    /** Adds [videoId] to, or with [add] false removes it from, one of the account's playlists. */
    fun editPlaylist(cookie: String?, playlistId: String, videoId: String, add: Boolean): SiteResponse<Boolean> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, false)
        return synchronized(accounts) {
            if (video(videoId) == null) return SiteResponse(NOT_FOUND, false)
            if (playlistId == WATCH_LATER) {
                a.watchLater -= videoId
                if (add) a.watchLater.add(0, videoId)
                return SiteResponse(OK, true)
            }
            val old = a.playlists[playlistId] ?: return SiteResponse(NOT_FOUND, false)
            val videos = if (add) (old.videos - videoId) + videoId else old.videos - videoId
            a.playlists[playlistId] = SitePlaylist(old.id, old.title, old.channel, videos)
            SiteResponse(OK, true)
        }
    }

    private var written = 0

    /** Posts a comment on [videoId], or with a [parent] a reply to that comment. */
    fun comment(cookie: String?, videoId: String, text: String, author: String, parent: String = ""): SiteResponse<SiteComment> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, null)
        video(videoId) ?: return SiteResponse(NOT_FOUND, null)
        if (parent.isNotEmpty() && findComment(parent) == null) return SiteResponse(NOT_FOUND, null)
        return synchronized(accounts) {
            val comment = SiteComment("u_${videoId}_${++written}", videoId, author, text, parent = parent)
            a.comments += comment
            SiteResponse(OK, comment)
        }
    }

    fun sendChat(cookie: String?, videoId: String, text: String, author: String): SiteResponse<Boolean> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, false)
        if (video(videoId)?.live != true) return SiteResponse(NOT_FOUND, false)
        synchronized(accounts) { a.chat += SiteChatMessage(videoId, author, text, Int.MAX_VALUE) }
        return SiteResponse(OK, true)
    }

    // ---- notifications ----

    /** The account's notifications, newest first, without those it hid or whose channel it muted. */
    fun notifications(cookie: String?, token: String): SiteResponse<SitePage<SiteNotification>> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, null)
        val list = synchronized(accounts) {
            catalogue.notifications.filter { it.id !in a.hiddenNotifications && it.channel !in a.mutedChannels }
        }
        return page(list.sortedBy { it.age }, "notifications", token)
    }

    fun isNotificationRead(cookie: String?, id: String): Boolean =
        account(cookie)?.let { synchronized(accounts) { id in it.readNotifications } } ?: false

    /**
     * A write on a notification, by its endpoint: "notification/read?id=", "notification/hide?id="
     * or "notification/mute?channel=".
     */
    fun notificationAction(cookie: String?, endpoint: String): SiteResponse<Boolean> {
        val a = account(cookie) ?: return SiteResponse(UNAUTHORIZED, false)
        val action = endpoint.substringBefore('?')
        val value = endpoint.substringAfter('=', "")
        val known = if (action == "notification/mute") catalogue.notifications.any { it.channel == value }
        else catalogue.notifications.any { it.id == value }
        if (!known) return SiteResponse(NOT_FOUND, false)
        synchronized(accounts) {
            when (action) {
                "notification/read" -> a.readNotifications += value
                "notification/hide" -> a.hiddenNotifications += value
                "notification/mute" -> a.mutedChannels += value
                else -> return SiteResponse(BAD_REQUEST, false)
            }
        }
        return SiteResponse(OK, true)
    }

    // ---- paging ----

    /**
     * The page of [list] that [token] points at: "" is the first; a token names its list and the
     * offset of its first row. A token of another list is refused.
     */
    private fun <T> page(list: List<T>, key: String, token: String): SiteResponse<SitePage<T>> {
        val prefix = Integer.toHexString(key.hashCode()) + ":"
        val offset = when {
            token.isEmpty() -> 0
            token.startsWith(prefix) -> token.removePrefix(prefix).toIntOrNull()?.takeIf { it in 0..list.size }
            else -> null
        } ?: return SiteResponse(BAD_REQUEST, null)
        val end = minOf(offset + PAGE_SIZE, list.size)
        return SiteResponse(OK, SitePage(list.subList(offset, end).toList(), if (end < list.size) prefix + end else ""))
    }
}
