/*
 * Builds groupie list rows for four kinds of entry. Each row is a private Row around a
 * data-binding layout, and its show lambda fills the views and wires the taps. Every bind paints a
 * solid placeholder cover chosen from the entry's id, and every attach reports the entry id to the
 * page's PageTracker. The fallback for a video, mix or playlist tap ends in play, which opens the
 * video through a deeplink URI. A channel tap opens the channel through IChannelInterface with the
 * site's channel url. Each listener receives the tapped element, the view, the bean and the row's
 * adapter position.
 */
package binder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import beans.ChannelBean
import beans.MixesBean
import beans.PlaylistBean
import beans.VideoBean
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.channel_interface.IChannelInterface
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import list_binding.ColorCycleDrawable
import list_binding.LayoutMixesBigItemBinding
import list_binding.LayoutPlaylistBigItemBinding
import list_binding.LayoutVideoBigItemBinding
import listeners.ChannelClickElement
import clicklistener.MixesClickElement
import listeners.PlaylistClickElement
import clicklistener.VideoClickElement
import pageconfig.PageConfig
import pagetracker.PageTracker
import resource.toResString
import videosite.VideoSite

/**
 * Makes the rows of a list of videos, mixes, playlists and channels. A tap goes to the page's
 * listener first; one it leaves plays the video (a mix's or playlist's first) or opens the channel.
 */
object ItemBinder {

    /**
     * The tracker id is the video id, so the same video shown in two rows is reported under one
     * id.
     */
    fun bindVideo(
        tracker: PageTracker, bean: VideoBean, transmit: IBuriedPointTransmit, pageConfig: PageConfig,
        listener: (VideoClickElement, View, VideoBean, Int, IBuriedPointTransmit) -> Boolean,
    ): Item = Row<LayoutVideoBigItemBinding>(R.layout.jt, tracker, bean.id()) { binding, position ->
        val dto = bean.dto
        binding.cover.setBackgroundColor(coverColor(dto.id))
        binding.duration.text = dto.duration
        binding.title.text = dto.title
        // Joined with " · ", for example "Chan · 1M views · 2 days ago". An empty part still keeps
        // its separator.
        binding.subtitle.text = listOf(dto.channelName, dto.views, dto.age).joinToString(" · ")
        // A listener returning true has handled the tap. Returning false falls back to playing
        // this video's id.
        binding.root.setOnClickListener { if (!listener(VideoClickElement.Item, it, bean, position, transmit)) play(it, dto.id, transmit) }
        // The More button's result is ignored because this element has no fallback.
        binding.more.setOnClickListener { listener(VideoClickElement.More, it, bean, position, transmit) }
    }

    fun bindMixes(
        tracker: PageTracker, bean: MixesBean, transmit: IBuriedPointTransmit, pageConfig: PageConfig,
        listener: (MixesClickElement, View, MixesBean, Int, IBuriedPointTransmit) -> Boolean,
    ): Item = Row<LayoutMixesBigItemBinding>(R.layout.ma, tracker, bean.id()) { binding, position ->
        val mix = bean.entity
        binding.cover.setBackgroundColor(coverColor(mix.id))
        // Mix rows hide the duration view and show the number of videos in count instead.
        binding.duration.visibility = View.GONE
        // The count comes from the size of videoIds, so a mix with 12 ids shows 12.
        binding.count.text = R.string.search_video_count.toResString(mix.videoIds.size)
        binding.title.text = mix.title
        binding.subtitle.text = mix.channelName
        binding.root.setOnClickListener {
            // An empty mix plays nothing: firstOrNull gives null and the let is skipped. The outer
            // it is still the tapped view.
            if (!listener(MixesClickElement.Item, it, bean, position, transmit)) mix.videoIds.firstOrNull()?.let { id -> play(it, id, transmit) }
        }
        binding.more.setOnClickListener { listener(MixesClickElement.More, it, bean, position, transmit) }
    }

    fun bindPlaylist(
        tracker: PageTracker, bean: PlaylistBean, transmit: IBuriedPointTransmit,
        listener: (PlaylistClickElement, View, PlaylistBean, Int, IBuriedPointTransmit) -> Boolean,
    ): Item = Row<LayoutPlaylistBigItemBinding>(R.layout.uz, tracker, bean.id()) { binding, position ->
        val playlist = bean.entity
        binding.cover.setBackgroundColor(coverColor(playlist.id))
        binding.count.text = R.string.search_video_count.toResString(playlist.videoIds.size)
        binding.title.text = playlist.title
        binding.subtitle.text = playlist.channelName
        binding.root.setOnClickListener {
            if (!listener(PlaylistClickElement.Item, it, bean, position, transmit)) playlist.videoIds.firstOrNull()?.let { id -> play(it, id, transmit) }
        }
        binding.more.setOnClickListener { listener(PlaylistClickElement.More, it, bean, position, transmit) }
    }

    fun bindChannel(
        tracker: PageTracker, bean: ChannelBean, transmit: IBuriedPointTransmit,
        listener: (ChannelClickElement, View, ChannelBean, Int) -> Boolean,
    ): Item = Row<ColorCycleDrawable>(R.layout.z5, tracker, bean.id()) { binding, position ->
        val channel = bean.entity
        binding.cover.setBackgroundColor(coverColor(channel.id))
        binding.title.text = channel.name
        binding.subtitle.text = channel.subscribers
        // bean.isSubscribed asks VideoSite with the login cookie on every bind, so the label
        // follows the site's answer at bind time.
        binding.subscribe.setText(if (bean.isSubscribed()) R.string.search_subscribed else R.string.search_subscribe)
        // The subscribe button has no fallback, so the listener does the subscribing.
        binding.subscribe.setOnClickListener { listener(ChannelClickElement.Subscribe, it, bean, position) }
        binding.root.setOnClickListener {
            if (!listener(ChannelClickElement.Item, it, bean, position)) {
                // When VideoSite finds no channel for the id, an empty url is passed along with
                // the id and name.
                IChannelInterface.openChannel(transmit, VideoSite.channel(channel.id)?.url.orEmpty(), channel.id, channel.name)
            }
        }
    }

    private fun play(view: View, videoId: String, transmit: IBuriedPointTransmit) {
        // Every play fallback in this object comes here, so video, mix and playlist rows open a
        // video the same way.
        DeeplinkNavigator.navigate(view.context, "${DeeplinkNavigator.SCHEME}://video?id=$videoId", false, transmit)
    }

    /**
     * Five opaque colours. coverColor clears the hash's sign bit before the modulo, so the index
     * stays in 0..4 even for a negative hash. For example, -7 gives 2147483641, and 2147483641 % 5
     * = 1.
     */
    private val COVERS = intArrayOf(0xFF78909C.toInt(), 0xFF8D6E63.toInt(), 0xFF7986CB.toInt(), 0xFF4DB6AC.toInt(), 0xFFBA68C8.toInt())

    /** A cover's placeholder: one solid colour an entry, so that neighbouring rows stand apart. */
    private fun coverColor(id: String) = COVERS[(id.hashCode() and 0x7fffffff) % COVERS.size]

    /** A row of a data-bound layout, shown to the page's tracker as it comes on screen. */
    private class Row<B : ViewDataBinding>(
        private val layout: Int,
        private val tracker: PageTracker,
        private val entryId: String,
        private val show: (B, Int) -> Unit,
    ) : Item() {
        /**
         * Groupie also uses the layout as the view type by default, so rows of one kind share
         * recycled views.
         */
        override fun getLayout() = layout

        /**
         * The !! throws if the row's layout is not a data-binding layout.
         */
        override fun bind(viewHolder: GroupieViewHolder, position: Int) = show(DataBindingUtil.bind(viewHolder.itemView)!!, position)

        /**
         * Reports on every attach, so a row scrolled off and back on is reported again.
         */
        override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder) = tracker.shown(entryId)
    }
}
