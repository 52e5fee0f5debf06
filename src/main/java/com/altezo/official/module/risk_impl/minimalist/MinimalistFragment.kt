/*
 * Wires the portal to MinimalistPortalViewModel. Its site list fills a four-column grid. A tapped
 * cell passes its link to the view model's openUrl. Each OpenUrl navigation event the view model
 * emits opens that URL in InternalBrowserActivity with the source "minimalist". The Settings and
 * Recommended views open their pages through PageOpener. The privacy dialog is shown as a child
 * dialog only while the terms are not agreed and no such dialog is attached.
 */
package com.altezo.official.module.risk_impl.minimalist

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.deeplink_impl.browser.InternalBrowserActivity
import com.altezo.official.module.risk_impl.minimalist.fragment.viewModels.MinimalistPortalViewModel
import com.altezo.official.module.risk_impl.minimalist.fragment.viewModels.MinimalistPortalViewModel.NavigationEvent
import com.altezo.official.module.risk_impl.privacy.PrivacyAgreement
import com.altezo.official.module.risk_impl.privacy.PrivacyDialog
import com.altezo.official.module.risk_impl.recommend.RecommendedFragment
import com.altezo.official.util.PageOpener
import com.tornero.altezo.official.R
import databinding.FragmentMiniPortalBinding

/**
 * The Minimalist tab's page, the portal: the configured sites in a grid and a search bar that
 * opens the default site, each in the in-app browser; Recommended and Settings open those pages.
 * Until the user agreed to the privacy terms, the page asks first.
 */
class MinimalistFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(MinimalistPortalViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.p0, 145)

    override fun onPageCreate() {
        // The cast holds because createMainViewModel supplies a MinimalistPortalViewModel.
        val vm = vm as MinimalistPortalViewModel
        val sites = (dataBinding as FragmentMiniPortalBinding).portalSites
        sites.layoutManager = GridLayoutManager(requireContext(), 4)
        // Each emitted list replaces the whole adapter instead of updating the old one, and only
        // each item's site is kept.
        vm.siteItems.observe(viewLifecycleOwner) { sites.adapter = SiteAdapter(it.map { item -> item.site }, vm::openUrl) }
        // Navigation events other than OpenUrl are ignored on this page.
        vm.navigationEvents.observe(viewLifecycleOwner) { event ->
            if (event is NavigationEvent.OpenUrl) InternalBrowserActivity.start(requireContext(), event.url, "minimalist")
        }
        dataBinding!!.root.findViewById<View>(R.id.portal_settings).setOnClickListener { PageOpener.open(it.context, MinimalistSettingFragment()) }
        dataBinding!!.root.findViewById<View>(R.id.portal_recommend).setOnClickListener { PageOpener.open(it.context, RecommendedFragment()) }
        vm.setLoading(false)
        // A PrivacyDialog found in the child manager under its class name, such as one restored
        // after recreation, stops a second one from being shown.
        if (!PrivacyAgreement.instance.agreed && childFragmentManager.findFragmentByTag(PrivacyDialog::class.java.name) == null) {
            PrivacyDialog().show(emptyList(), childFragmentManager)
        }
    }

    /**
     * Shows one plain TextView per site; there is a single view type.
     */
    private class SiteAdapter(
        private val sites: List<com.altezo.official.module.risk_impl.minimalist.config.Site>,
        private val open: (String) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                gravity = Gravity.CENTER
                // setPadding takes raw pixels, so the spacing does not scale with screen density.
                setPadding(8, 24, 8, 24)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val site = sites[position]
            (holder.itemView as TextView).text = site.title
            // The listener is set again on every bind, so a recycled cell opens the link of its
            // current position.
            holder.itemView.setOnClickListener { open(site.link) }
        }

        override fun getItemCount() = sites.size
    }
}
