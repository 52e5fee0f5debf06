/*
 * Shows a bottom sheet that lists share targets for a titled link. Its view model, scoped to the
 * sheet, is given the title, the link, the tracking data and the share callback in onCreate. The
 * view builds a ListFrame whose loads go through the view model, and whose state changes set the
 * view model's loading and error LiveData. The companion's show finds a FragmentActivity from any
 * context, packs the arguments into one bundle and adds the sheet under the tag link_share.
 */
package com.altezo.official.module.share_impl.page.link

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.altezo.official.base_impl.init.AppInitializer
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.page.list_frame.ListFrame
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tornero.altezo.official.R
import kotlinx.coroutines.CancellationException
import sharebinding.DialogShareListBindingImpl
import shareitem.ShareItem
import sharetarget.ShareTarget

/**
 * The share sheet of a page's link ([LinkShareViewModel]): the apps that take a shared text, then
 * "Copy link" and "More" (the system's share sheet). A tap shares through the target's handler and
 * closes the sheet.
 */
class LinkShareDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to this sheet, so the instance lives as long as the sheet's ViewModelStore.
     */
    private val vm by lazy { ViewModelProvider(this)[LinkShareViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Missing keys give empty strings, so the view model never holds a null title or link.
        vm.shareTitle = args.getString(KEY_TITLE, "")
        vm.shareLink = args.getString(KEY_LINK, "")
        vm.buriedPointTransmit = BuriedPointTransmitParser.parse(args)
        // A share counts as successful when the handler's share returns without throwing. Any
        // exception becomes a failed result instead of escaping.
        vm.shareToFun = { handler, target ->
            vm.onShareResult(target.packageName, runCatching { handler.share(target as ShareTarget) }.isSuccess)
        }
        // Added only after every field is set, so the view model's lifecycle callbacks find them
        // filled.
        lifecycle.addObserver(vm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogShareListBindingImpl>(inflater, R.layout.dialog_share_list, container, false)
        val click: (View, ShareItem) -> Unit = { view, item -> vm.onItemClick(view, item) }
        // The load lambda rethrows cancellation so the coroutine can stop. Any other failure
        // becomes null, which the state callback below reports as an error.
        val frame = ListFrame(binding.list, viewLifecycleOwner.lifecycleScope, click,
            { try { vm.loadData() } catch (e: CancellationException) { throw e } catch (e: Exception) { null } }, { vm.loadMore() }) { state ->
            vm.loadingState.value = state.loading
            // The error flag changes only when a refresh has finished. Null items mean the load
            // failed; an empty list does not count as an error.
            if (!state.loading && state.refresh) vm.errorState.value = state.items == null
        }
        vm.listFrame = frame
        // When moreState turns true the sheet closes. Allowing state loss keeps a late dismiss
        // from throwing once the state is saved.
        vm.moreState.observe(viewLifecycleOwner) { if (it) dismissAllowingStateLoss() }
        frame.reload()
        return binding.root
    }

    override fun onDestroyView() {
        vm.onDestroyView()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_TITLE = "share_title"
        private const val KEY_LINK = "share_link"

        /** Shows the sheet for [link] over the page in front of [context]. */
        fun show(context: Context?, title: String, link: String, transmit: IBuriedPointTransmit) {
            var base: Context? = context
            while (base is ContextWrapper && base !is FragmentActivity) base = base.baseContext
            // Falls back to the activity in front when the context chain holds no
            // FragmentActivity. It shows nothing when that activity is not one either.
            val activity = (base as? FragmentActivity) ?: AppInitializer.frontActivity() as? FragmentActivity ?: return
            LinkShareDialog().apply {
                arguments = BuriedPointTransmitParser.toBundle(transmit).apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_LINK, link)
                }
            }.show(activity.supportFragmentManager, "link_share")
        }
    }
}
