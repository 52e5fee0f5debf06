/*
 * Binds the music detail page's views to a MusicDetailContract. Every flow collection is launched
 * in the owner's lifecycleScope and the LiveData is observed with the same owner, so all of them
 * stop when the owner is destroyed; each call to bind starts its own collectors. Track info,
 * errors and the up-next list arrive as flows, loading arrives as LiveData, and retry and play are
 * click listeners that call back into the contract.
 */
package drawable

import action.MusicDetailUiAction
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tornero.altezo.official.R
import contract.MusicDetailContract
import databinding.MusicDetailBinding
import databinding.MusicDetailUpNextItemBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import selection.currentItem

/**
 * Binds the music page's views to its view model: the track, the loading view, the errors with
 * their retry, the play button and the playlist the track plays from, the track playing marked.
 */
class ColorCycleDrawable(private val page: MusicDetailContract) {

    fun bind(binding: MusicDetailBinding, owner: LifecycleOwner) {
        val scope = owner.lifecycleScope
        val context = binding.root.context
        page.basicInfoState.onEach { info ->
            binding.thumbnail.thumbnailTitle.text = info?.title.orEmpty()
            binding.info.musicTitle.text = info?.title.orEmpty()
            binding.info.musicArtist.text = info?.let {
                // An empty duration shows the artist alone; otherwise music_artist_line formats
                // the artist and the duration together. A null info clears both texts.
                if (it.duration.isEmpty()) it.artist else context.getString(R.string.music_artist_line, it.artist, it.duration)
            }.orEmpty()
        }.launchIn(scope)
        page.loadingState.observe(owner) { loading ->
            binding.loading.visibility = if (loading == true) View.VISIBLE else View.GONE
            // Loading hides the error view, which shows again only with the next ShowError action.
            if (loading == true) binding.error.root.visibility = View.GONE
        }
        // The error view starts hidden until a ShowError action arrives.
        binding.error.root.visibility = View.GONE
        page.uiActionEvents.onEach { action ->
            if (action is MusicDetailUiAction.ShowError) {
                binding.error.musicErrorText.text = action.error.message
                binding.error.root.visibility = View.VISIBLE
            }
        }.launchIn(scope)
        // Retry asks the contract to request the stream info again, passing true.
        binding.error.musicRetry.setOnClickListener { page.startRequestStreamInfo(true) }
        binding.control.musicPlay.setOnClickListener {
            // The label changes only when play() returns true; otherwise the button keeps its
            // text.
            if (page.pageActions.play()) binding.control.musicPlay.setText(R.string.music_playing)
        }
        // Combining with currentItem() redraws the list whenever either the stream info or the
        // playing item changes.
        page.streamInfoState.combine(currentItem()) { stream, playing -> stream to playing }.onEach { (stream, playing) ->
            val playlist = stream?.playlistInfo()
            binding.upNextHeader.root.visibility = if (playlist == null) View.GONE else View.VISIBLE
            binding.upNextHeader.upNextTitle.text = context.getString(R.string.music_up_next, playlist?.title.orEmpty())
            // All rows are removed and inflated again on every emission, so no rows from an
            // earlier playlist remain.
            binding.upNext.removeAllViews()
            playlist?.tracks?.forEachIndexed { i, track ->
                val row = DataBindingUtil.inflate<MusicDetailUpNextItemBinding>(LayoutInflater.from(context), R.layout.k7, binding.upNext, true)
                row.upNextTrack.text = track.title
                row.upNextArtist.text = track.artist
                // While an item is playing, the row whose video id matches it is marked. With
                // nothing playing, the playlist's own index decides, so index 2 marks the third
                // row.
                val current = if (playing != null) playing.videoId == track.videoId else i == playlist.index
                if (current) row.root.setBackgroundColor(ContextCompat.getColor(context, R.color.music_detail_current))
            }
        }.launchIn(scope)
    }
}
