package com.altezo.official.base_impl.mvvm

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import aql.ViewModelHelper
import aqn.DataBindingConfig
import aqo.MainViewModel

/**
 * A page that holds a view model and a data-bound layout. On create the host calls, in order,
 * [initViewModel], [initPublicEventsObserve], [initDataBinding] and [onPageCreate].
 */
interface ViewModelHost<VM : MainViewModel> : ViewModelHelper {

    var vm: VM

    var dataBinding: ViewDataBinding

    fun createMainViewModel(): MainViewModel

    fun createDataBindingConfig(): DataBindingConfig

    fun onPageCreate() {}

    fun getShowDialogFragmentManager(): FragmentManager

    fun bundleProvider(): Bundle?

    /**
     * Creates the view model, hands it the providers and the page's arguments, and lets it follow
     * the page's lifecycle.
     */
    fun initViewModel() {
        val model = createMainViewModel()
        @Suppress("UNCHECKED_CAST")
        vm = model as VM
        if (model is PageViewModelContract) {
            model.activityProvider = activityViewModelProvider
            model.currentPageProvider = currentPageViewModelProvider
            model.parentPageProvider = activityViewModelProvider
            bundleProvider()?.let { model.bundleLiveData.value = it }
            (model as? PageViewModel)?.pageOwner = this as LifecycleOwner
            (this as LifecycleOwner).lifecycle.addObserver(model)
        }
    }

    /** Follows the view model's page events: close, toast, intents and the dialogs it shows. */
    fun initPublicEventsObserve(activity: Activity, fragmentManager: FragmentManager, owner: LifecycleOwner) {
        (vm as? PageViewModel)?.dialogLiveData?.observe(owner) { (dialog, covers) -> dialog.show(covers, fragmentManager) }
        val model = vm as? PageViewModelContract ?: return
        model.closeEvent.observe(owner) { onCloseEvent(activity) }
        model.toastLiveData.observe(owner) { (message, short) ->
            if (message.isNotEmpty()) {
                Toast.makeText(activity, message, if (short == 1) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
            }
        }
        model.intentLiveData.observe(owner) { activity.startActivity(it) }
    }

    /** The page asked to close. */
    fun onCloseEvent(activity: Activity) = activity.finish()

    /** Sets the activity's content to the page's layout and binds the view model and params. */
    fun initDataBinding(activity: Activity) {
        val config = createDataBindingConfig()
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, config.layoutId)
        bindPage(binding, config, activity as LifecycleOwner)
    }

    fun bindPage(binding: ViewDataBinding, config: DataBindingConfig, owner: LifecycleOwner) {
        binding.lifecycleOwner = owner
        binding.setVariable(config.vmVariableId, vm)
        for (i in 0 until config.bindingParams.size()) {
            binding.setVariable(config.bindingParams.keyAt(i), config.bindingParams.valueAt(i))
        }
        dataBinding = binding
    }
}
