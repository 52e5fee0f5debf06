/*
 * Runs the Link page of the share sheet. In onCreate its view model gets two lambdas: one that
 * supplies host context, and one that shares to a target. In onCreateView it gets a ListFrame that
 * loads the share targets and reports load state back into the view model's flags. After a share,
 * the enclosing sheet's ShareMyselfViewModel dismisses the sheet. The view model holds the frame
 * only between onCreateView and onDestroyView.
 */
package com.altezo.official.module.share_impl.share_link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.altezo.official.module.share_impl.scene.myself.ShareMyselfViewModel
import com.altezo.official.page.list_frame.ListFrame
import com.tornero.altezo.official.R
import kotlinx.coroutines.CancellationException
import parentpage.ParentViewModel
import parentpage.ShareSettings
import sharebinding.FragmentShareListBindingImpl
import shareitem.ShareItem
import sharetarget.ShareTarget

/** The share sheet's Link page ([ShareLinkViewModel]): the apps the app's link goes to, copy link, more. */
class ShareLinkFragment : Fragment() {

    private val vm by lazy { ViewModelProvider(this)[ShareLinkViewModel::class.java] }

    /**
     * Scoped to the parent fragment, so this is the view model the hosting sheet itself uses;
     * requireParentFragment throws if this page is not nested in another fragment.
     */
    private val sheet by lazy { ViewModelProvider(requireParentFragment())[ShareMyselfViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = this
        // The lambda defers requireActivity and requireContext until it is called, so they throw
        // if it runs while the fragment is detached; the settings list only this app's own package
        // name.
        vm.parentFragmentViewModelGet = {
            object : ParentViewModel {
                override fun getActivityContext() = requireActivity()
                override fun getLiveDataOwner() = page
                override fun getSettings() = ShareSettings(listOf(requireContext().packageName))
                override fun getDownloadDir() = requireContext().cacheDir.name
            }
        }
        // The sheet closes and is marked dismissed only after the handler has started the share.
        vm.shareToFun = { handler, target ->
            handler.share(target as ShareTarget)
            sheet.dismiss()
            sheet.setDismissed()
        }
        lifecycle.addObserver(vm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentShareListBindingImpl>(inflater, R.layout.fragment_share_list, container, false)
        val click: (View, ShareItem) -> Unit = { view, item -> vm.onItemClick(view, item) }
        // Any exception from loadAll other than cancellation becomes a null list, which the state
        // callback shows as the error state; cancellation is rethrown so the coroutine still
        // stops.
        val frame = ListFrame(binding.list, viewLifecycleOwner.lifecycleScope, click,
            { try { vm.loadAll() } catch (e: CancellationException) { throw e } catch (e: Exception) { null } }, { vm.loadRecentShares() }) { state ->
            vm.loadingFlag.value = state.loading
            // A next page is never offered: only the first load tells.
            if (state.loading || !state.refresh) return@ListFrame
            // Worked cases: items null gives error true, empty false and the state view shown; an
            // empty list gives error false, empty true and the state view hidden.
            vm.errorFlag.value = state.items == null
            vm.emptyFlag.value = state.items?.isEmpty() == true
            binding.state.visibility = if (state.items == null) View.VISIBLE else View.GONE
        }
        binding.state.setText(vm.errorTextRes.value!!)
        binding.state.setOnClickListener { frame.reload() }
        vm.listFrame = frame
        vm.loadListItems()
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the view model keeps no frame bound to the destroyed list and its view
        // lifecycle scope.
        vm.listFrame = null
        super.onDestroyView()
    }
}
