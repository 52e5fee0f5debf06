/*
 * Lists the apps that the app's APK can be sent to, as the share sheet's APK page. It uses a
 * ShareApkViewModel of its own, plus the sheet's ShareMyselfViewModel taken from the parent
 * fragment. onCreate gives the page's view model a parent-view-model object and a share callback
 * that closes the sheet after sharing.
 */
package com.altezo.official.module.share_impl.share_apk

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
import sharebinding.FragmentAdblockShareListBindingImpl
import sharecore.ShareRegistry
import shareitem.ShareItem
import shareparent.ParentViewModel
import shareparent.ShareModule

/** The share sheet's APK page ([ShareApkViewModel]): the apps the app's APK goes to, copy link, more. */
class ShareApkFragment : Fragment() {

    private val vm by lazy { ViewModelProvider(this)[ShareApkViewModel::class.java] }

    /**
     * Scoped to the parent fragment, so this is the same instance the sheet uses, and the page can
     * read its config and close it.
     */
    private val sheet by lazy { ViewModelProvider(requireParentFragment())[ShareMyselfViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.parentFragmentViewModelGet = {
            object : ParentViewModel {
                override val activityContext get() = requireActivity()
                /**
                 * Built once when the object is made. The other members are getters that read the
                 * activity, the context or the sheet's config each time they are used.
                 */
                override val shareModule = ShareModule(ShareRegistry().build())
                override val shareConfig get() = sheet.shareConfig
                override val apkDirectory get() = requireContext().cacheDir.path
            }
        }
        // After the handler shares, the sheet is dismissed and also marked dismissed, which its
        // dismissState observer acts on.
        vm.shareToFun = { handler, target ->
            handler.share(target)
            sheet.dismiss()
            sheet.setDismissed()
        }
        lifecycle.addObserver(vm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentAdblockShareListBindingImpl>(inflater, R.layout.fragment_adblock_share_list, container, false)
        val click: (View, ShareItem) -> Unit = { view, item -> vm.onItemSelected(view, item) }
        // Cancellation passes through. Any other failure becomes null items, which the state
        // callback turns into the error state.
        val frame = ListFrame(binding.list, viewLifecycleOwner.lifecycleScope, click,
            { try { vm.onRequestData() } catch (e: CancellationException) { throw e } catch (e: Exception) { null } }, { vm.onRequestMoreData() }) { state ->
            vm.showLoading.value = state.loading
            // A next page is never offered: only the first load tells.
            if (state.loading || !state.refresh) return@ListFrame
            vm.showError.value = state.items == null
            vm.showEmpty.value = state.items?.isEmpty() == true
            // The tappable state text shows only on failure. An empty list sets showEmpty but
            // keeps the text hidden.
            binding.state.visibility = if (state.items == null) View.VISIBLE else View.GONE
        }
        // tipTitle must already hold a value when the view is made, or this line throws.
        binding.state.setText(vm.tipTitle.value!!)
        // Tapping the state text retries the whole first load.
        binding.state.setOnClickListener { frame.reload() }
        frame.reload()
        return binding.root
    }
}
