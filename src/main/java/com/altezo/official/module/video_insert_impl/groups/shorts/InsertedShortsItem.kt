/*
 * Binds a Groupie card for one inserted short to its view model, which is created lazily from the
 * short's id and metadata. Each bind wires the tap handlers, then follows the view's attach state.
 * While the view is attached, a coroutine in the view tree's lifecycle scope combines the view
 * model's detail, rating, like-count and playing flows and redraws the texts. Detaching cancels
 * that coroutine. The listener is kept as a view tag, so the next bind removes it before adding
 * its own, leaving one listener per view.
 */
package com.altezo.official.module.video_insert_impl.groups.shorts

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.detail_interface.DetailPageLauncher
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import databinding.FragmentInsertedShortsBinding
import detail.VideoIdentity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import listbean.VideoBean
import video.ShortVideoHolder
import video.VideoMetaInfo

/**
 * An inserted short's card: title, channel and its subscribers, like, dislike, subscribe and
 * share, run by its own InsertedShortsViewModel; it loads the short's details when it shows. A
 * tap on the title plays the short. [onShown] hears when the card first shows.
 */
class InsertedShortsItem(private val bean: VideoBean, transmit: IBuriedPointTransmit, private val onShown: () -> Unit) : Item() {

    /** Made on the main thread, where the card first binds. */
    val viewModel by lazy {
        InsertedShortsViewModel().apply {
            this.transmit = transmit
            // setVideo receives the bean's id and a holder built only from the bean's title,
            // channel name and thumbnail.
            setVideo(bean.id, ShortVideoHolder(VideoIdentity(bean.id), VideoMetaInfo(bean.title, bean.channelName, bean.thumbnail)))
        }
    }

    private var job: Job? = null
    private var shown = false

    override fun getLayout() = R.layout.pe

    override fun createViewHolder(itemView: View): GroupieViewHolder = GroupieViewHolder(itemView).also { DataBindingUtil.bind<ViewDataBinding>(itemView) }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<FragmentInsertedShortsBinding>(viewHolder.itemView)!!
        // onShown fires on the first bind only. shown stays true for the item's life, so rebinding
        // after scrolling back does not repeat it.
        if (!shown) onShown()
        shown = true
        val vm = viewModel
        binding.title.setOnClickListener {
            vm.reportVideoClick()
            DetailPageLauncher.play(it.context, listOf(bean), 0, vm.transmit.from)
        }
        binding.like.setOnClickListener { vm.requestLike() }
        binding.dislike.setOnClickListener { vm.requestDislike() }
        binding.subscribe.setOnClickListener { vm.toggleSubscribe() }
        binding.share.setText(R.string.feed_share)
        binding.share.setOnClickListener {
            it.context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, bean.url), vm.title))
        }
        val itemView = viewHolder.itemView
        (itemView.getTag(R.id.inserted_shorts_attach) as? View.OnAttachStateChangeListener)?.let { itemView.removeOnAttachStateChangeListener(it) }
        val follow = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                vm.onViewAttached(view)
                // Cancels the collection from an earlier attach, so only one coroutine writes into
                // the binding.
                job?.cancel()
                job = view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    // The combined flow emits once all five sources have a value, then again on
                    // any change. videoDetail's value is dropped; it only signals when title,
                    // channel and subscriber count can be read from the view model. The fifth
                    // value, from playing, drives the subscribe label.
                    combine(vm.videoDetail, vm.likeState, vm.dislikeState, vm.likeCount, vm.playing) { _, liked, disliked, likes, subscribed ->
                        listOf(liked, disliked, likes, subscribed)
                    }.collect { (liked, disliked, likes, subscribed) ->
                        val context = view.context
                        binding.title.text = vm.title
                        // Empty parts are dropped before joining. For example, channel "Foo" with
                        // subscriber count "" shows "Foo", and with "12K" it shows "Foo · 12K".
                        binding.channel.text = listOf(vm.channelName, vm.subscriberCount.value).filter { it.isNotEmpty() }.joinToString(" · ")
                        // A liked short shows a check between the label and the count, as in label
                        // + " ✓ " + 42. Otherwise a single space separates them. A null liked
                        // counts as not liked.
                        binding.like.text = context.getString(R.string.o1) + (if (liked == true) " ✓ " else " ") + likes
                        binding.dislike.text = context.getString(R.string.azk) + if (disliked == true) " ✓" else ""
                        binding.subscribe.text = context.getString(if (subscribed == true) R.string.feed_subscribed else R.string.jq)
                    }
                }
            }

            override fun onViewDetachedFromWindow(view: View) {
                job?.cancel()
            }
        }
        itemView.setTag(R.id.inserted_shorts_attach, follow)
        itemView.addOnAttachStateChangeListener(follow)
        // A view that is already attached gets no attach callback for a newly added listener, so
        // the callback is called directly to start collecting at once.
        if (itemView.isAttachedToWindow) follow.onViewAttachedToWindow(itemView)
    }
}
