package sharelist

import shareitem.ShareItem

/** Puts the apps in order of their names, then the page's own targets ([shareHelper]). */
class ShareListProcessor(private val shareHelper: List<ShareItem>) {
    fun process(items: List<ShareItem>): List<ShareItem> = items.sortedBy { it.label.toString().lowercase() } + shareHelper
}
