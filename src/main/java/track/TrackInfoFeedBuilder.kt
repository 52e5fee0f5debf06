package track

import com.altezo.official.base_impl.PageType

/** The analytics values a feed's rows report with: the page they are listed on. */
object TrackInfoFeedBuilder {

    @JvmStatic
    fun create(page: PageType): Map<String, String> = mapOf("page" to page.key)
}
