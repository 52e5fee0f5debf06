/*
 * Presents a list of timer options as a page and hands the user's choice on to other screens.
 * onPageCreate fills the options LiveData from TimerOptionsProvider, wires the back button, and
 * observes the single selected option that MoreOptionsTimerViewModel sets when an item is clicked.
 * A Custom choice navigates to a custom-timer destination, while any other choice is posted to the
 * shared MoreOptionsViewModel and reported. The title margin, title color and back-icon look
 * depend on orientation and theme, and they are applied again on every configuration change.
 */
package com.altezo.official.module.video_detail_impl.more

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.google.android.flexbox.FlexboxLayout
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.page.for_add_frame.PageAddFrameHost
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R
import binding.FragmentMoreOptionsTimerBindingImpl as MoreOptionsTimerBinding
import errors.DestinationException as LoggedException
import logging.AppLogger
import system.ThemeUtils
import timer.ColorCycleDrawable
import viewutil.AdViewUtils
import util.DensityUtils
import aqo.MainViewModel

class MoreOptionsTimerFragment : PageFragment(), PageAddFrameHost {

    var binding: MoreOptionsTimerBinding by AutoClearedValue(MoreOptionsTimerBinding::class, this, true) {
        unbind()
    }

    /**
     * The page view model is the timer view model, and the casts to MoreOptionsTimerViewModel
     * later in this class rely on this override.
     */
    override fun createMainViewModel(): MainViewModel {
        return createTimerViewModel()
    }

    override fun getPageLayoutId(): Int {
        return getLayoutIdForOrientation()
    }

    /**
     * Picks the layout by the current orientation: landscape gives R.layout.mc, and anything else,
     * including portrait or undefined, gives R.layout.mp.
     */
    private fun getLayoutIdForOrientation(): Int {
        return if (isLandscape()) {
            R.layout.mc
        } else {
            R.layout.mp
        }
    }

    fun createTimerViewModel() =
        getViewModel(
            MoreOptionsTimerViewModel::class.java
        ) as MoreOptionsTimerViewModel


    override fun onPageCreate() {
        super<PageFragment>.onPageCreate()
        // Must be assigned before updateLayoutForOrientation runs, because that method reads
        // binding.
        binding = dataBinding as MoreOptionsTimerBinding

        updateLayoutForOrientation()

        // Shared view model through which non-custom choices reach the enclosing options screen;
        // when it is null, those choices are only reported.
        val moreOptionsViewModel: MoreOptionsViewModel? =
            getSharedViewModel(
                MoreOptionsViewModel::class.java
            )
        // Options load only when the fragment has a context; otherwise the LiveData is set to
        // null.
        val optionsProvider = TimerOptionsProvider()
        (getPageViewModel() as MoreOptionsTimerViewModel).getOptionsLiveData()
            .setValue(context?.let { optionsProvider.loadOptions(it) })

        binding.ivBack.setOnClickListener {
            val navController = NavHostFragment.findNavController(this)
            val currentDestination = navController.currentDestination
            AppLogger.d("currentDestination: ${currentDestination}, time: ${System.currentTimeMillis()}")
            // Only act while the timer page is the current destination
            if (currentDestination != null && currentDestination.id == R.id.timerFragment) {
                navController.popBackStack()
            } else {
                navController.backStack.forEach {
                    AppLogger.d("entry: ${it.destination}")
                }
                AppLogger.e(LoggedException("currentDestination error"))
            }
        }

        (getPageViewModel() as MoreOptionsTimerViewModel).getSelectedOptionLiveData()
            .observe(viewLifecycleOwner, Observer { option ->
                if (option != null) {
                    // Reset the selection so it is handled only once
                    (getPageViewModel() as MoreOptionsTimerViewModel).getSelectedOptionLiveData()
                        .setValue(null)
                    if (option.type == ColorCycleDrawable.Custom) {
                        openCustomTimer()
                    } else {
                        moreOptionsViewModel?.primaryAction?.postValue(option)
                        moreOptionsViewModel?.dialogVisible?.postValue(true)
                        // Maps the option to a report value: for example, a TimeInMinute option
                        // with 30 minutes reports "30", and unlisted types report an empty string.
                        val timeInfo = when (option.type) {
                            ColorCycleDrawable.StopAfterVideo -> "stop"
                            ColorCycleDrawable.TimeInMinute -> option.minutes.toString()
                            ColorCycleDrawable.TurnOff -> "off"
                            else -> ""
                        }
                        TimerReporter.report(timeInfo)
                    }
                }
            })
    }

    private fun openCustomTimer() {
        val navController = NavHostFragment.findNavController(this)
        val currentDestination = navController.currentDestination
        AppLogger.d("currentDestination: ${currentDestination}, time: ${System.currentTimeMillis()}")
        // The navigation action starts from timerFragment, so it runs only when that is the
        // current destination; otherwise the back stack is logged instead.
        if (currentDestination != null && currentDestination.id == R.id.timerFragment) {
            navController.navigate(R.id.action_timerFragment_to_timerCustomFragment)
        } else {
            navController.backStack.forEach {
                AppLogger.d("entry: ${it.destination}")
            }
            AppLogger.e(LoggedException("currentDestination error"))
        }
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Reapplies the margin and colors so they match the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    private fun updateLayoutForOrientation() {
        val isDarkTheme = ThemeUtils.isDarkTheme(requireContext())
        // Landscape sets the title top margin to 0, while portrait sets it to 28 dp converted to
        // pixels.
        if (isLandscape()) {
            binding.llTitle.layoutParams = (binding.llTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 0
            }
            // In a dark landscape theme the back icon is tinted from a theme attribute; in a light
            // landscape theme a fixed drawable and color are used instead.
            if (isDarkTheme) {
                dataBinding.setVariable(74, R.layout.mc)
                binding.tvTitle.setTextColor(
                    AdViewUtils.getThemeColor(
                        requireContext(),
                        com.tornero.altezo.official.R.attr.alg
                    )
                )
                AdViewUtils.applyTint(binding.ivBack, com.tornero.altezo.official.R.attr.ui)
            } else {
                dataBinding.setVariable(74, R.layout.mc)
                binding.tvTitle.setTextColor(resources.getColor(R.color.fk))
                binding.ivBack.setImageResource(R.drawable.fi)
            }
        } else {
            binding.llTitle.layoutParams = (binding.llTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = DensityUtils.dpToPx(28)
            }
            dataBinding.setVariable(74, R.layout.mp)

            binding.tvTitle.setTextColor(
                AdViewUtils.getThemeColor(
                    requireContext(),
                    com.tornero.altezo.official.R.attr.alg
                )
            )
            AdViewUtils.applyTint(binding.ivBack, com.tornero.altezo.official.R.attr.ui)
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.p4
    }

    /**
     * Each flex item spans the full width of its container and wraps its height.
     */
    override fun getItemLayoutParamsInitializer(): (FlexboxLayout.LayoutParams) -> Unit {
        return {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
