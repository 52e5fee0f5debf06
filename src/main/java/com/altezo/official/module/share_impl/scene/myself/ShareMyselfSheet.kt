/*
 * Shows a bottom sheet with a header, an optional banner and two tabbed child pages, fed by a
 * ShareMyselfViewModel scoped to this sheet. The arguments reach the view model in onCreate.
 * onCreateView binds the header, hands over a way to reach the banner view, and swaps the child
 * fragment when a tab is clicked. The view model closes the sheet through dismissState. onStart
 * gives the view model the sheet's behavior and registers a callback that reports a hidden sheet
 * as dismissed.
 */
package com.altezo.official.module.share_impl.scene.myself

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tornero.altezo.official.R
import sharebinding.FragmentAdblockShareBindingImpl
import sharebinding.LayoutShareBannerBindingImpl
import sharebinding.LayoutSharePagesBindingImpl

/**
 * "Share the app" ([ShareMyselfViewModel]): title, description and the app's banner over two pages,
 * the app's link and its APK; a share from a page closes the sheet.
 */
class ShareMyselfSheet : BottomSheetDialogFragment() {

    private val vm by lazy { ViewModelProvider(this)[ShareMyselfViewModel::class.java] }

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(sheet: View, newState: Int) {
            // Swiping the sheet away hides it without going through dismissState, so the view
            // model is told here.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) vm.setDismissed()
        }

        override fun onSlide(sheet: View, offset: Float) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle holds the tracking data packed by show. It is set before the observer is
        // added, so the view model has it from its first callback.
        vm.bundleLiveData.value = arguments
        lifecycle.addObserver(vm)
        // Whether back or an outside tap closes the sheet is left to the view model.
        isCancelable = vm.isCancelable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentAdblockShareBindingImpl>(inflater, R.layout.fragment_adblock_share, container, false)
        binding.title.text = vm.title
        binding.description.text = vm.shareConfig.description
        val banner = DataBindingUtil.inflate<LayoutShareBannerBindingImpl>(inflater, R.layout.layout_share_banner, binding.banner, true)
        banner.text.text = getString(R.string.app_name)
        binding.banner.visibility = if (vm.shouldShowBanner()) View.VISIBLE else View.GONE
        // A function rather than the view itself, so the view model reaches the banner only when
        // it asks for it, at whatever size it has then.
        vm.getBannerViewFunction = { banner.root }
        val pages = DataBindingUtil.inflate<LayoutSharePagesBindingImpl>(inflater, R.layout.layout_share_pages, binding.pages, true)
        // Each target pairs a page's fragment class with its arguments. A null bundle means the
        // view model's own arguments are passed instead.
        val (link, apk) = vm.navigationTargets
        vm.shareItems.observe(viewLifecycleOwner) { titles ->
            pages.linkTab.text = titles[0]
            pages.apkTab.text = titles[1]
        }
        fun show(target: Pair<Class<out Fragment>, Bundle?>, tab: TextView) {
            // Clicking the tab already shown does nothing, so its page is not rebuilt.
            if (childFragmentManager.findFragmentById(pages.page.id)?.javaClass == target.first) return
            childFragmentManager.beginTransaction()
                .replace(pages.page.id, target.first, target.second ?: vm.arguments).commitNow()
            listOf(pages.linkTab, pages.apkTab).forEach { it.setTypeface(null, if (it == tab) Typeface.BOLD else Typeface.NORMAL) }
        }
        pages.linkTab.setOnClickListener { show(link, pages.linkTab) }
        pages.apkTab.setOnClickListener { show(apk, pages.apkTab) }
        vm.dismissState.observe(viewLifecycleOwner) { if (it) dismissAllowingStateLoss() }
        // Posted so the first page is added once the view is attached; the link tab opens first.
        binding.root.post { show(link, pages.linkTab) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val behavior = (dialog as BottomSheetDialog).behavior
        vm.bottomSheetBehavior = behavior
        // onStart runs each time the sheet comes back, so the callback is removed before it is
        // added to keep it from being registered twice.
        behavior.removeBottomSheetCallback(sheetCallback)
        behavior.addBottomSheetCallback(sheetCallback)
    }

    companion object {
        /** Opens the sheet over [activity], from the page [from]. */
        fun show(activity: FragmentActivity, from: String) {
            ShareMyselfSheet().apply { arguments = BuriedPointTransmitParser.toBundle(BuriedPointTransmitFactory.create(from)) }
                .show(activity.supportFragmentManager, "share_myself")
        }
    }
}
