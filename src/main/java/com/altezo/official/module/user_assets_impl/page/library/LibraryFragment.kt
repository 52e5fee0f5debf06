/*
 * Builds the Library tab's page from UserAssetsViewModel. It shows an account row, a group list
 * fed by the view model's paged loader, and a blocked view. Every observer and flow is bound to
 * the view's lifecycle, so they stop when the view goes and start afresh in the next onPageCreate.
 * Loads are asked for in two ways: a full reload when the sign-in state flips, and a plain load
 * when history or playlists change.
 */
package com.altezo.official.module.user_assets_impl.page.library

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.history_interface.HistoryModule
import com.altezo.official.module.user_assets_impl.page.user_assets.UserAssetsViewModel
import com.altezo.official.multipack.BuildConfig
import com.altezo.official.util.showGroups
import com.tornero.altezo.official.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import repository.PlaylistRepository

/**
 * The Library tab's page: the account row (a tap signs in), then the groups of the account's
 * library, loaded again when who is signed in, the local recent list or the playlists change.
 * Risk control blocking the Library shows the block instead.
 */
class LibraryFragment : PageFragment() {

    /**
     * Casts the main view model back to the type that createMainViewModel asks for.
     */
    private val page get() = vm as UserAssetsViewModel

    override fun createMainViewModel(): MainViewModel = obtainViewModel(UserAssetsViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_user_assets, 145)

    override fun onPageCreate() {
        val root = requireView()
        // Which title string is shown depends on the build flag IS_PRIMA.
        root.findViewById<TextView>(R.id.library_title).setText(if (BuildConfig.IS_PRIMA) R.string.yx else R.string.yg)
        val account = root.findViewById<TextView>(R.id.library_account)
        account.setOnClickListener(page.clickListener)
        val list = root.findViewById<RecyclerView>(R.id.library_list)
        val adapter = list.showGroups()
        val scope = viewLifecycleOwner.lifecycleScope
        // Each page that the loader emits replaces the adapter's items.
        page.pagedLoader.flow().onEach { adapter.update(it.items) }.launchIn(scope)
        // Null until the first login state arrives, so that first value, which only reports the
        // current state, does not reload. After that only a real change reloads: false then true
        // calls load(true), while true then true does nothing.
        var loggedIn: Boolean? = null
        page.loginState.observe(viewLifecycleOwner) { signedIn ->
            account.text = AccountHolder.current()?.getName() ?: getString(R.string.library_sign_in)
            if (loggedIn != null && loggedIn != signedIn) page.pagedLoader.load(true)
            loggedIn = signedIn
        }
        merge(HistoryModule.changes(), PlaylistRepository.getInstance().changes, PlaylistRepository.getInstance().eventFlow())
            .onEach { page.pagedLoader.load(false) }.launchIn(scope)
        // While risk control blocks the Library, the list is hidden and the blocked view takes its
        // place; both flip back when the state clears.
        page.riskStateSource.riskState().observe(viewLifecycleOwner) { risky ->
            list.visibility = if (risky) View.GONE else View.VISIBLE
            root.findViewById<View>(R.id.library_blocked).visibility = if (risky) View.VISIBLE else View.GONE
        }
    }
}
