/*
 * Hosts the account navigation graph and picks its start screen at page creation. It reads
 * parentPageProvider from the shared AppViewModel. When that value is null or blank, the graph
 * starts at the login fragment with login-mode arguments; otherwise it starts at the account
 * manager fragment with a BaseAdItem bundle. Both bundles carry a buried-point transmit factory.
 * That factory comes from the launching intent, or is created with "unknown" values when the
 * intent has none. The activity-scoped AccountViewModel also serves as its main view model.
 */
package com.altezo.official.module.account_impl.page.account

import androidx.navigation.fragment.NavHostFragment

import aqn.DataBindingConfig

import com.altezo.official.ad.ad_interface.AdCallback
import com.altezo.official.base_impl.ActivityCallback
import com.altezo.official.base_impl.ActivityContract
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.account_impl.page.account_manager.BaseAdItem
import com.altezo.official.module.account_impl.page.login.LoginFragmentArgs
import com.altezo.official.module.account_impl.page.login.LoginMode
import com.tornero.altezo.official.R

import logging.AppLogger

import aqo.MainViewModel

class OTACActivity : MVVMActivity<AccountViewModel>(), AdCallback,
    ActivityContract,
    ActivityCallback
{
    override fun createDataBindingConfig(): DataBindingConfig {
        // data binding variable ids
        val config = DataBindingConfig(R.layout.aq, 145)
        config.addBindingParam(45, supportFragmentManager)
        return config
    }

    override fun createMainViewModel(): MainViewModel = getAccountViewModel()

    fun getAccountViewModel(): AccountViewModel = getActivityViewModel(
        AccountViewModel::class.java)

    override fun onPageCreate() {
        AppLogger.tag("LG").info("login")

        val parentPageProvider = (vm as AccountViewModel).getAccountManager().parentPageProvider
        // For example, null, "" and "   " all lead to the login page.
        val needJumpLoginPage = parentPageProvider.isNullOrBlank()

        val transmitFactory =
            BuriedPointTransmitFactory.fromIntent(intent) ?: BuriedPointTransmitFactory.create(
                "unknown", "unknown"
            )
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graphInflater = navController.navInflater
        val graph = graphInflater.inflate(R.navigation.i)
        graph.setStartDestination(
            if (needJumpLoginPage) R.id.loginFragment
            else R.id.accountManagerFragment
        )
        val bundle =
            if (needJumpLoginPage) LoginFragmentArgs(transmitFactory, LoginMode.Login).toBundle()
            else BaseAdItem(transmitFactory).toBundle()
        // The bundle becomes the start destination's arguments, so it must match the destination
        // chosen by the same needJumpLoginPage flag.
        navController.setGraph(graph, bundle)
    }
}
