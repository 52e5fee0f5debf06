package com.altezo.official.page.for_add_frame

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.base_impl.mvvm.ViewModelHost
import com.google.android.flexbox.FlexboxLayout
import com.tornero.altezo.official.R

/**
 * A fragment page in the frame R.layout.pp: its header layout ([toolbarLayoutId]) on top, then one
 * view per item of its [AddFrameBinder] view model, in the item layout ([layoutId]), bound with the
 * item (variable 75) and the view model (variable 145), laid out by [layoutParamsInitializer].
 * Pages name these in several ways.
 */
interface PageAddFrameHost : ViewModelHost<MainViewModel> {

    fun getAltLayoutRes(): Int = 0

    fun getTitleLayoutId(): Int = getAltLayoutRes()

    val toolbarLayoutId: Int get() = getTitleLayoutId()

    fun getLayoutRes(): Int = 0

    fun getItemLayoutId(): Int = getLayoutRes()

    /** The items' layout. */
    val layoutId: Int get() = getItemLayoutId()

    /** The page's layout: the frame, or one of the page's own with the frame's header and items. */
    fun getPageLayoutId(): Int = R.layout.pp

    fun getItemLayoutParamsInitializer(): (FlexboxLayout.LayoutParams) -> Unit = {}

    fun getItemLayoutParamsSetter(): (FlexboxLayout.LayoutParams) -> Unit = getItemLayoutParamsInitializer()

    fun getLp(): (FlexboxLayout.LayoutParams) -> Unit = getItemLayoutParamsSetter()

    val layoutParamsInitializer: (FlexboxLayout.LayoutParams) -> Unit get() = getLp()

    val pageTitleRes: Int get() = 0

    val pageSubtitleRes: Int get() = 0

    val pageMenuRes: Int get() = 0

    val pageEmptyRes: Int get() = 0

    val statusBarColor: Int get() = 0

    val navBarColor: Int get() = 0

    val toolbarColor: Int get() = 0

    val toolbarTextColor: Int get() = 0

    /** The page's view model. */
    @Suppress("UNCHECKED_CAST")
    fun <T> viewModel(): T = vm as T

    fun getHostFragmentManager(): FragmentManager = (this as Fragment).childFragmentManager

    fun getPageFragmentManager(): FragmentManager = getHostFragmentManager()

    override fun createDataBindingConfig() = DataBindingConfig(getPageLayoutId(), 145)

    override fun bindPage(binding: ViewDataBinding, config: DataBindingConfig, owner: LifecycleOwner) {
        super.bindPage(binding, config, owner)
        val inflater = (this as Fragment).layoutInflater
        val header = binding.root.findViewById<ViewGroup>(R.id.add_frame_header)
        if (header != null && toolbarLayoutId != 0) DataBindingUtil.inflate<ViewDataBinding>(inflater, toolbarLayoutId, header, true)?.let {
            it.lifecycleOwner = owner
            it.setVariable(VM, vm)
        }
        val box = binding.root.findViewById<FlexboxLayout>(R.id.add_frame_items)
        @Suppress("UNCHECKED_CAST")
        (vm as AddFrameBinder<Any>).items()?.observe(owner) { items ->
            box.removeAllViews()
            items.orEmpty().forEach { item ->
                val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, box, false)
                itemBinding.setVariable(ITEM, item)
                itemBinding.setVariable(VM, vm)
                itemBinding.executePendingBindings()
                box.addView(itemBinding.root, FlexboxLayout.LayoutParams(-1, -2).also(layoutParamsInitializer))
            }
        }
    }

    companion object {
        const val ITEM = 75
        const val VM = 145
    }
}
