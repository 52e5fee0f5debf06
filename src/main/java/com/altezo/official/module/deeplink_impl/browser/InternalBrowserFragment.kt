/*
 * Hosts a WebBrowser in the page's web container, loads the url from its arguments, and reports to
 * InternalBrowserFragmentVM as the callback. The view model's backEvents and refreshEvents drive
 * back() and reload. The system back button goes through the same back(). The browser follows the
 * fragment's pause, resume and destroy, and is cleared in onDestroyView.
 */
package com.altezo.official.module.deeplink_impl.browser

import add.CloseListener
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import aqn.DataBindingConfig
import aqo.MainViewModel
import ada.FragmentInternalBrowserBinding
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.game.web.WebBrowser
import com.altezo.official.module.deeplink_impl.browser.viewmodel.InternalBrowserFragmentVM
import com.tornero.altezo.official.R
import kotlinx.coroutines.launch

/**
 * The in-app browser's page: loads its url, shows the loading progress; back, from the toolbar
 * or the system, goes back in the page's history and, when there is none, closes the host.
 */
class InternalBrowserFragment : PageFragment() {

    /**
     * Null before onPageCreate and after onDestroyView, so every use goes through ?.
     */
    private var browser: WebBrowser? = null

    /**
     * The getter calls obtainViewModel on each access instead of holding a field.
     */
    private val viewModel: InternalBrowserFragmentVM
        get() = obtainViewModel(InternalBrowserFragmentVM::class.java)

    override fun createMainViewModel(): MainViewModel = viewModel

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_internal_browser, 145)

    override fun onPageCreate() {
        val binding = dataBinding as FragmentInternalBrowserBinding
        // A missing url becomes the empty string, which is still stored and loaded.
        val url = requireArguments().getString(KEY_URL).orEmpty()
        viewModel.currentUrl = url
        browser = WebBrowser.builder(requireContext())
            .attachTo(binding.webContainer)
            .showProgress(true)
            .progressColors(
                ContextCompat.getColor(requireContext(), R.color.browser_progress),
                ContextCompat.getColor(requireContext(), R.color.browser_progress),
                2
            )
            .callback(viewModel)
            .loadUrl(url)
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.backEvents.collect { back() } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.refreshEvents.collect { browser?.reload() } }
        // Tied to viewLifecycleOwner, so the callback goes away with the view. Passing true
        // enables it at once, so it takes back presses while the view lives.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = back()
        })
    }

    private fun back() {
        // If goBack returns false, or the browser is null, the activity is closed when it
        // implements CloseListener. Otherwise nothing happens.
        if (browser?.goBack() != true) (activity as? CloseListener)?.onClose()
    }

    override fun onPause() {
        // The browser is paused before the fragment's own pause and resumed after its resume.
        browser?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        browser?.onResume()
    }

    override fun onDestroyView() {
        browser?.onDestroy()
        // Cleared so that later back or refresh events reach null and do nothing.
        browser = null
        super.onDestroyView()
    }

    companion object {
        /**
         * These keys match the ones BrowserFragmentFactory puts in the arguments.
         */
        const val KEY_URL = "init_url"
        const val KEY_FROM = "from"
    }
}
