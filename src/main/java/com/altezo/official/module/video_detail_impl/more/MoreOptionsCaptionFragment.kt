/*
 * Shows a caption picker inside the video detail "more options" flow. On page creation it binds
 * the views and applies the theme styling. It turns the shared MoreOptionsViewModel's option
 * strings into CaptionItems, with one fixed leading entry, and posts them to its own view model.
 * When a caption is selected, it hands the text to the shared view model and asks for a dismiss.
 * The back button pops the navigation stack only while captionFragment is the current destination.
 */
package com.altezo.official.module.video_detail_impl.more

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import attrs.applyTintAttr
import attrs.resolveColorAttr
import captions.CaptionItem
import com.google.android.flexbox.FlexboxLayout
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.page.for_add_frame.PageAddFrameHost
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R
import binding.FragmentMoreOptionsCaptionBindingImpl as FragmentMoreOptionsCaptionBinding
import errors.DestinationException as NavigationException
import logging.AppLogger
import system.ThemeUtils

class MoreOptionsCaptionFragment :
    PageFragment(),
    PageAddFrameHost {

    /**
     * The trailing lambda passed to AutoClearedValue calls unbind(); binding must be assigned in
     * onPageCreate before anything reads it.
     */
    var binding: FragmentMoreOptionsCaptionBinding by AutoClearedValue(
        FragmentMoreOptionsCaptionBinding::class, this, true
    ) { unbind() }

    /**
     * These page resources and the binding config use the PageAddFrameHost implementations rather
     * than the PageFragment ones.
     */
    override val pageTitleRes: Int
        get() = super<PageAddFrameHost>.pageTitleRes
    override val pageSubtitleRes: Int
        get() = super<PageAddFrameHost>.pageSubtitleRes
    override val pageMenuRes: Int
        get() = super<PageAddFrameHost>.pageMenuRes
    override val pageEmptyRes: Int
        get() = super<PageAddFrameHost>.pageEmptyRes

    override fun createDataBindingConfig() = super<PageAddFrameHost>.createDataBindingConfig()

    override fun createMainViewModel(): MoreOptionsCaptionViewModel = getViewModel()

    override fun getPageFragmentManager() = super<PageAddFrameHost>.getPageFragmentManager()

    /**
     * The layout is picked by orientation when the view is created; updateThemeStyle gives the
     * same one to the content layout variable.
     */
    override fun getPageLayoutId() =
        if (isLandscape()) R.layout.mq else R.layout.mr

    fun getViewModel(): MoreOptionsCaptionViewModel {
        return obtainViewModel(MoreOptionsCaptionViewModel::class.java)
    }

    /**
     * Each caption item fills the full width of the flex container with wrapped height, so items
     * stack one per row.
     */
    override fun getLp(): (FlexboxLayout.LayoutParams) -> Unit {
        return { params ->
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onPageCreate() {
        // The base onPageCreate runs before dataBinding is read and cast on the next line.
        super<PageFragment>.onPageCreate()
        binding = dataBinding as FragmentMoreOptionsCaptionBinding
        // updateThemeStyle reads binding, so it has to run after the assignment above.
        updateThemeStyle()
        val moreOptionsVM = obtainSharedViewModel(MoreOptionsViewModel::class.java)
        moreOptionsVM.getOptions()
            .observe(viewLifecycleOwner, object : Observer<List<String>?> {
                override fun onChanged(captions: List<String>?) {
                    // For options ["en", "fr"] the list is [R.string.rw entry, "en", "fr"]; a null
                    // or empty list yields only the leading entry, whose text falls back to ""
                    // when context is null.
                    val list = mutableListOf<CaptionItem>()
                    list.add(
                        CaptionItem(
                            context?.getString(R.string.rw) ?: ""
                        )
                    )
                    if (!captions.isNullOrEmpty()) {
                        captions.forEach {
                            list.add(CaptionItem(it))
                        }
                    }
                    (getMainViewModel() as MoreOptionsCaptionViewModel).captionsLiveData.postValue(list)
                }
            })
        (getMainViewModel() as MoreOptionsCaptionViewModel).selectedCaptionLiveData.observe(
            viewLifecycleOwner, object : Observer<String?> {
                // Only a non-null value counts as a pending selection, so the reset to null below
                // does not forward anything again.
                override fun onChanged(caption: String?) {
                    if (caption != null) {
                        (getMainViewModel() as MoreOptionsCaptionViewModel).selectedCaptionLiveData.setValue(null)
                        moreOptionsVM?.getSubtitle()?.postValue(caption)
                        moreOptionsVM?.getDismissEvent()?.postValue(true)
                    }
                }
            },
        )
        binding.ivBack.setOnClickListener {
            val navController = NavHostFragment.findNavController(this@MoreOptionsCaptionFragment)
            AppLogger.d("currentDestination: ${navController.currentDestination}, time: ${System.currentTimeMillis()}")
            // Outside captionFragment nothing is popped; every back-stack entry is logged and a
            // NavigationException is logged as an error.
            if (navController.currentDestination?.id == R.id.captionFragment) {
                navController.popBackStack()
            } else {
                navController.backStack.forEach {
                    AppLogger.d("entry: ${it.destination}")
                }
                AppLogger.e(NavigationException("currentDestination error"))
            }
        }
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applying the style sets the layout variable again from the new orientation and
        // restores the title and icon colours.
        updateThemeStyle()
    }

    /**
     * Both branches set the same layout variable; they differ only in colours: fixed colour and
     * drawable without a themed style, theme attributes with one.
     */
    private fun updateThemeStyle() {
        // Binding variable 74 receives the content layout resource
        if (!ThemeUtils.isThemedStyle(requireContext())) {
            dataBinding.setVariable(74, getPageLayoutId())
            binding.tvTitle.setTextColor(resources.getColor(R.color.fk))
            binding.ivBack.setImageResource(R.drawable.fi)
        } else {
            dataBinding.setVariable(74, getPageLayoutId())
            binding.tvTitle.setTextColor(requireContext().resolveColorAttr(R.attr.alg))
            binding.ivBack.applyTintAttr(R.attr.ui)
        }
    }

    override fun getItemLayoutId(): Int = R.layout.p2
}
