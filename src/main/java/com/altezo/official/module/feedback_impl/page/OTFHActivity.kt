/*
 * Hosts the feedback help page. It builds the view model, copying the launching intent's scene
 * into it, and binds it to the layout. It then observes the view model's LiveData. Ids posted to
 * navAction drive the NavHostFragment's controller. Events go through ResultObserver, which opens
 * the submit dialog.
 */
package com.altezo.official.module.feedback_impl.page

import androidx.navigation.fragment.NavHostFragment
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.ad.ad_interface.AdCallback
import com.altezo.official.base_impl.ActivityCallback
import com.altezo.official.base_impl.ActivityContract
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.altezo.official.module.feedback_impl.page.dialog.FeedbackSubmitDialog
import com.altezo.official.mvvm.ConsumerAdapter
import com.tornero.altezo.official.R
import function.Consumer

class OTFHActivity : MVVMActivity<FeedbackHelpViewModel>(), AdCallback, ActivityCallback, ActivityContract {
    override fun createMainViewModel(): MainViewModel {
        return obtainViewModel()
    }

    fun obtainViewModel(): FeedbackHelpViewModel {
        val vm = getViewModel(FeedbackHelpViewModel::class.java)
        // A missing extra leaves scene unchanged.
        intent.getStringExtra("scene")?.let {
            vm.scene = it
        }
        return vm
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        // 145 is the binding variable id of the view model
        return DataBindingConfig(R.layout.az, 145)
    }

    /**
     * Both observers are tied to this activity's lifecycle, so they stop getting updates once it
     * is destroyed.
     */
    override fun onPageCreate() {
        (vm as FeedbackHelpViewModel).navAction.observe(this) {
            // 0 means there is no destination to navigate to
            if (it == 0) {
                return@observe
            }
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            try {
                // Navigation errors are swallowed, so an id the graph can't reach leaves the page
                // where it is instead of crashing it.
                navHostFragment.navController.navigate(it!!)
            } catch (e: Exception) {
                // ignore
            }
        }
        (vm as FeedbackHelpViewModel).events.observe(this, ConsumerAdapter(ResultObserver<FeedbackHelpEvent>()))
    }

    /**
     * Casts every payload to FeedbackHelpEvent. Only ShowSubmitDialog acts, and each one shows a
     * new FeedbackSubmitDialog.
     */
    class ResultObserver<T> : Consumer<T> {
        override fun accept(consumeData: T) {
            when (consumeData as FeedbackHelpEvent) {
                is FeedbackHelpEvent.ShowSubmitDialog -> {
                    FeedbackSubmitDialog().show()
                }
                else -> {
                }
            }
        }
    }
}
