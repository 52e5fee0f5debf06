package com.altezo.official.base_impl.base.dialogPage

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import aqo.MainViewModel
import com.altezo.official.base_impl.init.AppInitializer
import com.altezo.official.base_impl.mvvm.ViewModelHost
import dc.DialogCover

/**
 * A dialog that shows a page whose view model is a [DialogPage]: the page's layout, bound to its
 * view model as a fragment page is. A close signal of the page dismisses the dialog; a
 * visibility signal shows or hides it.
 */
abstract class DialogPageHelper<VM : DialogPage> : DialogFragment(), ViewModelHost<MainViewModel> {

    override lateinit var vm: MainViewModel

    override lateinit var dataBinding: ViewDataBinding

    override val activityViewModelProvider: ViewModelProvider by lazy { ViewModelProvider(requireActivity()) }

    override val currentPageViewModelProvider: ViewModelProvider by lazy { ViewModelProvider(this) }

    /** How the host asked for the dialog to be shown. */
    var covers: List<DialogCover> = emptyList()
        private set

    /** The page's view model. */
    @Suppress("UNCHECKED_CAST")
    fun <T> vm(): T = vm as T

    val page: VM get() = vm()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val config = createDataBindingConfig()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, config.layoutId, container, false)
        bindPage(binding, config, viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPublicEventsObserve(requireActivity(), getShowDialogFragmentManager(), viewLifecycleOwner)
        for (signal in closeSignals()) {
            signal?.observe(viewLifecycleOwner) { if (it == true) dismissAllowingStateLoss() }
        }
        for (signal in visibleSignals()) {
            signal?.observe(viewLifecycleOwner) { visible ->
                dialog?.let { if (visible == true) it.show() else it.hide() }
            }
        }
        page.cancelable?.observe(viewLifecycleOwner) { isCancelable = it == true }
        onPageCreate()
    }

    /** The page's signals that close it when they turn true. */
    open fun closeSignals(): List<LiveData<Boolean>?> = with(page) {
        listOf(
            closeSignal, exitSignal, confirmEnabled, dismissEnabled, dismissRequested, submitted, cancel,
            finishState, skipState, dismissed, autoDismiss, getUiDispatchHide(), getAgreeState(),
            getExitState(), getDismissEvent(), getCloseState(), getDismissLive(), getFinishing(),
        )
    }

    /** The page's signals that show the dialog while true and hide it while false. */
    open fun visibleSignals(): List<LiveData<Boolean>?> = with(page) {
        listOf(visibleState, visible, getUiVisible(), getVisibleLive(), observeShowing())
    }

    /** The page asked to close: the dialog goes, its host stays. */
    override fun onCloseEvent(activity: Activity) = dismissAllowingStateLoss()

    /** Shows the dialog over the host that [fragmentManager] belongs to. */
    fun show(covers: List<DialogCover>, fragmentManager: FragmentManager) {
        this.covers = covers
        show(fragmentManager, javaClass.name)
    }

    /** Shows the dialog over the page in front. */
    fun show() {
        val activity = AppInitializer.frontActivity() as? FragmentActivity ?: return
        show(emptyList(), activity.supportFragmentManager)
    }

    override fun getShowDialogFragmentManager(): FragmentManager = childFragmentManager

    override fun bundleProvider(): Bundle? = arguments
}
