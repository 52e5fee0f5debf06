package com.altezo.official.module.operative_banner_interface

import android.content.Intent
import android.net.Uri
import android.view.View
import aur.AppHolder.AppCallbackRegistry
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** An operative banner: its row in the feed, its image and the link it opens. */
class OperativeBanner(val id: String, val row: Int, val imageUrl: String, val link: String?)

/** The operative-banner module: the banners the app's config sends, by the feed they show in. */
interface OperativeBannerSource {

    /** Brings the config's banners into the store. */
    fun sync()

    /** The banners in service now in the feed [location]; off the main thread. */
    fun banners(location: String): List<OperativeBanner>
}

/** A banner's row: its image's placeholder; a tap opens its link. */
class OperativeBannerItem(val banner: OperativeBanner) : Item() {

    override fun getLayout() = R.layout.operative_banner_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.setOnClickListener { view -> banner.link?.let { open(view, it) } }
    }

    private fun open(view: View, link: String) {
        runCatching { view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
    }
}

/** Puts the banners in service in the feed [location] into its rows. */
object OperativeBannerInserter {

    suspend fun insert(items: List<Item>, location: String): List<Item> {
        val banners = withContext(Dispatchers.IO) {
            AppCallbackRegistry.getCallbacks(OperativeBannerSource::class.java).flatMap { it.banners(location) }
        }
        if (banners.isEmpty()) return items
        val result = items.toMutableList()
        banners.sortedBy { it.row }.forEach { result.add(it.row.coerceIn(0, result.size), OperativeBannerItem(it)) }
        return result
    }
}

/** The same insertion, under the name the Trending tabs give it. */
suspend fun insertOperativeBanner(items: List<Item>, location: String): List<Item> = OperativeBannerInserter.insert(items, location)
