/*
 * Shows three music pages as lists of shelves. Two pages subclass MusicShelvesFragment: once their
 * view exists, it loads shelves in the view's lifecycle scope, hides the loading bar and turns
 * each shelf into a row or list item. The charts page instead collects its view model's pager
 * flow. On every page, a tapped track goes through a MusicItemHandler's live data to openTracks,
 * which starts that track's detail page.
 */
package musictab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.music_detail_impl.page.MusicDetailActivity
import com.altezo.official.module.music_impl.sub_page.viewmodel.MusicChartsViewModel
import com.altezo.official.module.playlist_interface.PlaylistPageLauncher
import com.google.gson.JsonParser
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import data.MusicBasicInfo
import host.DataHost
import jsonext.optString
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import musicitem.MusicItemHandler
import response.ApiResponse
import shelf.MusicShelfData
import shelfitem.MusicListShelfItem
import shelfitem.MusicRowShelfItem

/** Opens the music page of the track a music page's [handler] was handed, once. */
private fun openTracks(handler: MusicItemHandler, owner: LifecycleOwner, page: Fragment) {
    handler.getState().observe(owner) { event ->
        event ?: return@observe
        // Clearing the value before the page starts keeps an observer attached later from getting
        // the same event again, so each tap opens one page. The null check above skips this
        // cleared value.
        handler.getState().value = null
        val track = event.item
        MusicDetailActivity.start(page.requireContext(), MusicBasicInfo(track.videoId, track.title, track.artist, track.thumbnail, track.playlistId))
    }
}

/** A music page of shelves, [load]ed from the site when the page opens. */
abstract class MusicShelvesFragment(private val layoutId: Int, private val pageName: String) : Fragment(), MusicItemHandler {

    private val state = MutableLiveData<MusicItemHandler.Event>()
    /**
     * Built from the page name on first use; every shelf item gets its own cloneAll copy.
     */
    private val transmit by lazy { BuriedPointTransmitFactory.create(pageName) }

    override fun getState() = state

    abstract suspend fun load(): ApiResponse<List<MusicShelfData>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.music_shelves)
        val adapter = GroupAdapter<GroupieViewHolder>()
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Observing with viewLifecycleOwner ends with this view, and a recreated view registers a
        // fresh observer.
        openTracks(this, viewLifecycleOwner, this)
        viewLifecycleOwner.lifecycleScope.launch {
            // A response without data gives an empty list, so the loading bar still hides and no
            // shelves show.
            val shelves = load().data.orEmpty()
            view.findViewById<ProgressBar>(R.id.music_loading).visibility = View.GONE
            adapter.update(shelves.map<MusicShelfData, Item> {
                // A shelf of type "row" becomes a row item that also gets this fragment as its
                // track handler. Any other type becomes a list item without one. Both get seeAll
                // for their more button.
                if (it.type == "row") MusicRowShelfItem(it, transmit.cloneAll(), this@MusicShelvesFragment, ::seeAll)
                else MusicListShelfItem(it, transmit.cloneAll(), ::seeAll)
            })
        }
    }

    private fun seeAll(shelf: MusicShelfData) {
        // When the more button's params hold no browseId, nothing opens.
        val browseId = JsonParser.parseString(shelf.moreButtonParams).asJsonObject.optString("browseId") ?: return
        PlaylistPageLauncher.open(transmit, DataHost.playlistService().requestPlaylist(browseId), shelf.title, pageName)
    }
}

/** The Music tab's home: a row for each playlist and mix of the channels with new music. */
class FirstMusicFragment : MusicShelvesFragment(R.layout.fragment_music_home, "music_home") {
    override suspend fun load() = DataHost.musicShelfService().home()
}

/** The charts: the country's chart shelves, with the country to choose. */
class SecondMusicFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(MusicChartsViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_music_charts, 145)

    override fun onPageCreate() {
        val vm = vm as MusicChartsViewModel
        val list = requireView().findViewById<RecyclerView>(R.id.music_shelves)
        val loading = requireView().findViewById<ProgressBar>(R.id.music_loading)
        val adapter = GroupAdapter<GroupieViewHolder>()
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Items reach the adapter only once a load finishes, so the shown rows stay unchanged
        // while a load runs.
        vm.getPager().flow().onEach { state ->
            loading.visibility = if (state.loading) View.VISIBLE else View.GONE
            if (!state.loading) adapter.update(state.items)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // On this page the view model, not the fragment, is the handler whose taps open tracks.
        openTracks(vm, viewLifecycleOwner, this)
    }
}

/** New releases: the month's music videos, newest first. */
class ThirdMusicFragment : MusicShelvesFragment(R.layout.fragment_music_new_releases, "music_new_releases") {
    override suspend fun load() = DataHost.musicShelfService().newReleases()
}
