/*
 * Shows a web page in a WebView. The URL comes from the fragment's arguments and passes through
 * the view model's buildUrl before loading. The view model owns the page logic. The WebViewClient
 * forwards page start, page finish and URL override calls to it, and its loadingState shows or
 * hides the progress bar.
 */
package com.altezo.official.module.video_insert_impl.live_tab

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.tornero.altezo.official.BR
import com.tornero.altezo.official.R
import databinding.FragmentLiveTabBinding

/** The Home page's Live tab: the site's live page, its URL carrying the app's parameters. */
class LiveTabFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(LiveTabViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.pg, BR.viewModel)

    override fun onPageCreate() {
        val binding = dataBinding as FragmentLiveTabBinding
        val vm = mainViewModel as LiveTabViewModel
        // The observer is tied to viewLifecycleOwner, so it stops with the fragment's view rather
        // than with the fragment.
        vm.loadingState.observe(viewLifecycleOwner) { binding.progress.visibility = if (it) View.VISIBLE else View.GONE }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = vm.onPageStarted(view, url, favicon)
            override fun onPageFinished(view: WebView?, url: String?) = vm.onPageFinished(view, url)
            @Deprecated("the WebView of API 23 and older asks this one")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = vm.shouldOverrideUrlLoading(view, url)
        }
        // A bundle without the url key gives buildUrl an empty string. requireArguments throws
        // when the fragment has no arguments, but newInstance always sets them.
        binding.webView.loadUrl(vm.buildUrl(requireArguments().getString(ARG_URL).orEmpty(), requireContext()))
    }

    companion object {
        private const val ARG_URL = "url"

        /**
         * The URL travels in the fragment's arguments, so a fragment the system recreates still
         * has it.
         */
        fun newInstance(url: String) = LiveTabFragment().apply { arguments = Bundle().apply { putString(ARG_URL, url) } }
    }
}
