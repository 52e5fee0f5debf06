package com.altezo.official.page.list_business_impl.item

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import actionoption.IBusinessActionItem
import bindings.LayoutLoginGuideBinding
import clicklistener.MixesClickElement
import clicklistener.MixesClickListener
import clicklistener.UndoListener
import clicklistener.VideoClickElement
import clicklistener.VideoClickListener
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.detail_interface.DetailPageLauncher
import com.altezo.official.module.video_insert_interface.VideoInsertItem
import com.altezo.official.page.list_business_interface.RemovableItem
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import databinding.LayoutInsertedVideoBigBinding
import list_binding.LayoutMixesBigItemBinding
import list_binding.LayoutNotInterestedItemBinding
import list_binding.LayoutVideoBigItemBinding
import listbean.MixesBean
import listbean.VideoBean
import moremenu.MixesMoreMenu
import moremenu.VideoMoreMenu

/** A row whose layout is data-bound; it binds the layout's views itself. */
abstract class BindingItem : Item() {

    override fun createViewHolder(itemView: View): GroupieViewHolder = GroupieViewHolder(itemView).also { DataBindingUtil.bind<ViewDataBinding>(itemView) }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) =
        bindView(DataBindingUtil.getBinding<ViewDataBinding>(viewHolder.itemView)!!, position)

    abstract fun bindView(binding: ViewDataBinding, position: Int)
}

private val COVERS = intArrayOf(
    0xFF78909C.toInt(), 0xFF8D6E63.toInt(), 0xFF7986CB.toInt(), 0xFF4DB6AC.toInt(), 0xFFBA68C8.toInt(), 0xFF64B5F6.toInt(),
)

/** A card the user can remove and bring back: removed, it shows its undo in its own layout. */
abstract class RemovableCard : BindingItem(), RemovableItem {

    protected var removed = false
        private set

    override fun setRemoved(removed: Boolean) {
        this.removed = removed
        onRemovedChanged(removed)
        notifyChanged()
    }

    protected open fun onRemovedChanged(removed: Boolean) {}
}

/** A thumbnail's placeholder: one solid colour a video, so that neighbouring cards stand apart. */
internal fun View.showCover(id: String) = setBackgroundColor(COVERS[(id.hashCode() and 0x7fffffff) % COVERS.size])

/** The page's analytics parameters, with the row the user opened. */
internal fun IBuriedPointTransmit.at(position: Int) = cloneAll().apply { addParam("maxIndex", position.toString()) }

/** The removed state of a row: its message, and its undo. */
internal fun LayoutNotInterestedItemBinding.showRemoved(url: String, option: IBusinessActionItem?, undo: UndoListener?) {
    this.undo.setOnClickListener { if (option != null) undo?.invoke(url, option) }
}

/**
 * A video's card: cover, length, title, channel, views and age. A tap plays the video and "more"
 * opens its menu, unless the page's [listener] handles them. Once removed, the card shows
 * "not interested" with its undo. [onShown] hears when the card first shows.
 */
class VideoCardItem(
    val bean: VideoBean,
    private val transmit: IBuriedPointTransmit,
    private val listener: VideoClickListener?,
    private val undo: UndoListener?,
    private val inserted: Boolean = false,
    private val onShown: (() -> Unit)? = null,
) : RemovableCard() {

    private var shown = false

    override val url: String get() = bean.url

    override fun onRemovedChanged(removed: Boolean) {
        (bean.optionItem as? VideoInsertItem)?.setNotInterested(removed)
    }

    override fun getLayout() = when {
        removed -> R.layout.m8
        inserted -> R.layout.o5
        else -> R.layout.jt
    }

    override fun bindView(binding: ViewDataBinding, position: Int) {
        when (binding) {
            is LayoutNotInterestedItemBinding -> binding.showRemoved(bean.url, bean.optionItem, undo)
            is LayoutVideoBigItemBinding -> show(binding.root, binding.cover, binding.duration, binding.title, binding.subtitle, binding.more, position)
            is LayoutInsertedVideoBigBinding -> show(binding.root, binding.cover, binding.duration, binding.title, binding.subtitle, binding.more, position)
        }
    }

    private fun show(root: View, cover: View, duration: TextView, title: TextView, subtitle: TextView, more: View, position: Int) {
        if (!shown) onShown?.invoke()
        shown = true
        cover.showCover(bean.id)
        duration.text = bean.duration
        title.text = bean.title
        subtitle.text = listOf(bean.channelName, bean.viewCount, bean.publishedAt).filter { it.isNotEmpty() }.joinToString(" · ")
        root.setOnClickListener {
            if (listener?.invoke(VideoClickElement.Item, it, bean, position, transmit.at(position)) != true) {
                DetailPageLauncher.play(it.context, listOf(bean), 0, transmit.from)
            }
        }
        more.setOnClickListener {
            if (listener?.invoke(VideoClickElement.More, it, bean, position, transmit) != true) {
                VideoMoreMenu.getInstance().show(it, bean, transmit, null)
            }
        }
    }
}

/** A mix's card: cover, count of videos, title and channel; a tap plays the mix. */
class MixesCardItem(
    val bean: MixesBean,
    private val transmit: IBuriedPointTransmit,
    private val listener: MixesClickListener?,
    private val undo: UndoListener?,
) : RemovableCard() {

    override val url: String get() = bean.url

    override fun getLayout() = if (removed) R.layout.m8 else R.layout.ma

    override fun bindView(binding: ViewDataBinding, position: Int) {
        if (binding is LayoutNotInterestedItemBinding) return binding.showRemoved(bean.url, bean.optionItem, undo)
        val mix = bean.dto
        (binding as LayoutMixesBigItemBinding).cover.showCover(mix.id)
        binding.duration.visibility = View.GONE
        binding.count.text = binding.root.context.getString(R.string.feed_mix_count, mix.videos.size)
        binding.title.text = mix.title
        binding.subtitle.text = mix.channelName
        binding.root.setOnClickListener {
            if (listener?.invoke(MixesClickElement.Item, it, bean, position, transmit) != true && mix.videos.isNotEmpty()) {
                DetailPageLauncher.play(it.context, mix.videos, 0, transmit.from)
            }
        }
        binding.more.setOnClickListener {
            if (listener?.invoke(MixesClickElement.More, it, bean, position, transmit) != true) {
                MixesMoreMenu.show(it, bean, transmit, null)
            }
        }
    }
}

/** Asks a signed-out user to sign in, for recommendations of their own. */
class LoginGuideItem(private val transmit: IBuriedPointTransmit) : BindingItem() {

    override fun getLayout() = R.layout.layout_login_guide

    override fun bindView(binding: ViewDataBinding, position: Int) {
        (binding as LayoutLoginGuideBinding).loginGuideButton.setOnClickListener { AccountHolder.login(it.context, transmit) }
    }
}
