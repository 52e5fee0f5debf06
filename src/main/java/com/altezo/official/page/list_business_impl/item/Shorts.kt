/*
 * Builds the shorts part of the home feed: a heading row, then one row holding a sideways list of
 * short cards. ShortsRowItem builds one adapter over its cards and hands it to whichever list view
 * it is bound to. A card's layout follows its removed flag, and setRemoved notifies a change, so
 * the card is redrawn as either its undo view or the small card.
 */
package com.altezo.official.page.list_business_impl.item

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import clicklistener.UndoListener
import clicklistener.VideoClickElement
import clicklistener.VideoClickListener
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.detail_interface.DetailPageLauncher
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import list_binding.LayoutFeaturedShortsUndoBinding
import list_binding.LayoutShortsRowItemBinding
import list_binding.LayoutShortsSmallCardItemBinding
import listbean.VideoBean

/** The "Shorts" heading above the shorts row. */
class ShortsHeadItem : BindingItem() {
    override fun getLayout() = R.layout.jr

    override fun bindView(binding: ViewDataBinding, position: Int) {}
}

/** A short's card in the shorts row; once removed it shows its undo. */
class ShortsCardItem(
    val bean: VideoBean,
    private val transmit: IBuriedPointTransmit,
    private val listener: VideoClickListener,
    private val undo: UndoListener,
) : RemovableCard() {

    override val url: String get() = bean.url

    /**
     * A removed card binds the undo layout (oi); otherwise it binds the small card (jp).
     */
    override fun getLayout() = if (removed) R.layout.oi else R.layout.jp

    override fun bindView(binding: ViewDataBinding, position: Int) {
        // The undo layout is recognised by its binding type. Undo runs only when the bean has an
        // option item, and it is passed the card's url.
        if (binding is LayoutFeaturedShortsUndoBinding) {
            binding.undo.setOnClickListener { bean.optionItem?.let { undo(bean.url, it) } }
            return
        }
        // Any other binding is the small card's, so this cast gives the following lines its views.
        binding as LayoutShortsSmallCardItemBinding
        binding.cover.showCover(bean.id)
        binding.title.text = bean.title
        binding.views.text = bean.viewCount
        binding.root.setOnClickListener {
            // A listener result of true means the tap was handled. Otherwise this one short plays
            // in the detail page.
            if (!listener(VideoClickElement.Item, it, bean, position, transmit.at(position))) DetailPageLauncher.play(it.context, listOf(bean), 0, transmit.from)
        }
        // Not-interested goes only to the listener; the card opens no menu of its own.
        binding.notInterested.setOnClickListener { listener(VideoClickElement.ShortsNotInterested, it, bean, position, transmit) }
    }
}

/** The row of shorts the home feed shows beside its videos, scrolled sideways. */
class ShortsRowItem(val cards: List<ShortsCardItem>) : BindingItem() {

    /**
     * The adapter is built once for each row item, so rebinding the row to another view keeps the
     * same cards.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply { update(cards) }

    override fun getLayout() = R.layout.jq

    override fun bindView(binding: ViewDataBinding, position: Int) {
        val list = (binding as LayoutShortsRowItemBinding).shortsList
        // A recycled view keeps its layout manager, so one is set only the first time.
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
    }
}
