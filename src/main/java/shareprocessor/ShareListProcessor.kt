package shareprocessor

import sharecore.ShareRegistry
import shareitem.ShareItem

/** Leaves out the packages of [packageFilter], puts the apps in order of their names, then copy link and more. */
class ShareListProcessor(private val packageFilter: List<String>) {
    fun process(items: List<ShareItem>): List<ShareItem> =
        items.filter { it.packageName !in packageFilter }.sortedBy { it.label.toString().lowercase() } + ShareRegistry().build()
}
