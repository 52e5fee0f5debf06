/*
 * Shows the task rules as an HTML page held in a string resource. JavaScript is turned on, and the
 * ViewModel's bridge object, when it has one, is exposed under its paired name. Every emission of
 * `tapEvents` pops the parent back stack, so a tap in the page returns to the previous entry. The
 * collection runs only while the view exists.
 */
package com.altezo.official.module.fission_impl.coins.fragment

import afy.FragmentTaskRuleBinding
import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.fission_impl.coins.viewmodel.TaskRuleViewModel
import com.tornero.altezo.official.R
import kotlinx.coroutines.launch

/** The task rules' web page; its "nativeCoins" bridge's tap goes back to the tasks. */
class TaskRuleFragment : MvvmFragment() {

    override fun createMainViewModel(): MainViewModel = obtainViewModel(TaskRuleViewModel::class.java)

    /**
     * Pairs the rules layout with binding variable 145, through which the base class sets the
     * ViewModel.
     */
    override fun createDataBindingConfig() = DataBindingConfig(R.layout.c9, 145)

    /**
     * Silences the lint warnings for turning JavaScript on and for adding a JavaScript interface.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onPageCreate() {
        val vm = vm as TaskRuleViewModel
        val webView = (dataBinding as FragmentTaskRuleBinding).webView
        webView.settings.javaScriptEnabled = true
        // Without a pair, no bridge is added, and taps in the page cannot reach the ViewModel.
        vm.pair?.let { (bridge, name) -> webView.addJavascriptInterface(bridge, name) }
        // A null base URL loads the page as plain data; the HTML comes from a string resource.
        webView.loadDataWithBaseURL(null, getString(R.string.coins_task_rules_page), "text/html", "utf-8", null)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each tap pops one entry from the parent's back stack.
            vm.tapEvents.collect { parentFragmentManager.popBackStack() }
        }
    }
}
