/*
 * Hosts the debug settings page inside the add-frame page shell, taking its colours, binding
 * config and host fragment manager from the PageAddFrameHost defaults and laying out each item at
 * full width. Its main view model is a DebugSettingsViewModel, whose navigationTargetLiveData
 * carries pending navigation action ids. onViewCreated observes that value and navigates only
 * while this fragment's own destination is current, then writes 0 back to clear it. The data
 * binding lives in an AutoClearedValue tied to this fragment.
 */
package com.altezo.official.module.settings_impl.debug

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import aqn.DataBindingConfig
import aqo.MainViewModel
import auv.LayoutIncognitoSettingItemBinding
import logging.AppLogger
import com.google.android.flexbox.FlexboxLayout
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.page.for_add_frame.PageAddFrameHost
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R
import kotlin.reflect.KProperty

/**
 * 调试设置页面
 */
internal class DebugSettingsFragment : MvvmFragment(), PageAddFrameHost {

    /**
     * These four colours come from PageAddFrameHost's default values through a qualified super
     * call.
     */
    override val statusBarColor: Int
        get() = super<PageAddFrameHost>.statusBarColor
    override val navBarColor: Int
        get() = super<PageAddFrameHost>.navBarColor
    override val toolbarColor: Int
        get() = super<PageAddFrameHost>.toolbarColor
    override val toolbarTextColor: Int
        get() = super<PageAddFrameHost>.toolbarTextColor

    override fun createDataBindingConfig(): DataBindingConfig =
        super<PageAddFrameHost>.createDataBindingConfig()

    /**
     * onViewCreated casts getMainViewModel() to DebugSettingsViewModel, so this must keep
     * returning that type.
     */
    override fun createMainViewModel(): MainViewModel = obtainViewModel()

    override fun getHostFragmentManager(): FragmentManager =
        super<PageAddFrameHost>.getHostFragmentManager()

    fun obtainViewModel(): DebugSettingsViewModel =
        getFragmentMViewModel(DebugSettingsViewModel::class.java)

    /**
     * With width MATCH_PARENT each flexbox item fills a whole row, so the items stack vertically
     * with heights set by their content.
     */
    override fun getItemLayoutParamsInitializer(): (FlexboxLayout.LayoutParams) -> Unit {
        return {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getMainViewModel() as DebugSettingsViewModel).navigationTargetLiveData.observe(viewLifecycleOwner) {
            // 0 means no pending target: the view model starts at 0, and the reset below fires
            // this observer again, which then returns here.
            if (it == 0) {
                return@observe
            }

            val navController = NavHostFragment.findNavController(this)
            val currentDestination = navController.currentDestination

            AppLogger.debug("currentDestination: $currentDestination, time: ${System.currentTimeMillis()}")

            // The action ids start from debugSettingsFragment, so navigation runs only from there;
            // otherwise the back stack is logged and the target stays set.
            if (currentDestination?.id != R.id.debugSettingsFragment) {
                for (entry in navController.backStack) {
                    AppLogger.debug("entry: ${entry.destination}")
                }
                AppLogger.error(LayoutIncognitoSettingItemBinding("currentDestination error"))
                return@observe
            }

            // 导航到目标页面
            navController.navigate(it)

            // 清空导航目标
            (getMainViewModel() as DebugSettingsViewModel).navigationTargetLiveData.value = 0
        }
    }

    /**
     * The clear callback calls unbind() on the held binding.
     */
    private val dataBindingHolder =
        AutoClearedValue<ViewDataBinding>(ViewDataBinding::class, this, true) { unbind() }

    /**
     * The delegation is written out by hand, passing the KProperty stored in the companion object
     * to getValue and setValue.
     */
    override var dataBinding: ViewDataBinding
        get() = dataBindingHolder.getValue(this, dataBindingProperties[0])
        set(value) = dataBindingHolder.setValue(this, dataBindingProperties[0], value)

    override fun getAltLayoutRes(): Int {
        return R.layout.q9
    }

    override fun getLayoutRes(): Int {
        return R.layout.w1
    }

    /**
     * The property reference is created once here instead of on every dataBinding access.
     */
    private companion object {
        val dataBindingProperties = arrayOf<KProperty<*>>(
            DebugSettingsFragment::dataBinding
        )
    }

}
