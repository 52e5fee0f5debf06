/*
 * Hosts the "me" page. onPageCreate records the current theme name, keeps the data binding and a
 * new group adapter in auto-cleared holders, and builds an AppConstants presenter from the view
 * model, adapter, recycler view, lifecycle scope and this activity. The binding must be assigned
 * before the presenter is built, because the presenter reads binding.recyclerView. On each resume,
 * the page closes itself if the theme has changed since onPageCreate ran.
 */
package com.altezo.official.module.me_impl.me

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import aqn.DataBindingConfig
import aqo.MainViewModel
import databinding.ActivityMeBinding2
import theme.ThemeManager
import com.altezo.official.ad.ad_interface.AdCallback
import com.altezo.official.base_impl.ActivityCallback
import com.altezo.official.base_impl.ActivityContract
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupieViewHolder

class OTMEActivity : MVVMActivity<MeViewModel>(), AdCallback, ActivityContract,
    ActivityCallback {


    /**
     * Set only in onPageCreate; being lateinit, reading it in onResume before that assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var lastTheme: String

    private var presenter: AppConstants? = null

    /**
     * The trailing block, which calls release(), is handed to AutoClearedValue together with this
     * activity as the owner.
     */
    private var groupAdapter by AutoClearedValue<BaseGroupAdapter<GroupieViewHolder>>(
        BaseGroupAdapter::class, this
    ) {
        release()
    }

    private var binding by AutoClearedValue<ActivityMeBinding2>(
        ActivityMeBinding2::class, this
    ) {
        unbind()
    }

    override fun createMainViewModel(): MainViewModel {
        return provideViewModel()
    }

    fun provideViewModel(): MeViewModel {
        return getViewModel(MeViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.aj, 145)
    }

    override fun onResume() {
        super.onResume()
        // Close the page when the theme changed since it was created.
        if (lastTheme != ThemeManager.getInstance().themeName()) {
            // finish is posted as a later main-thread message instead of being called inside
            // onResume itself.
            Handler(Looper.getMainLooper()).post {
                finish()
            }
        }
    }

    override fun onPageCreate() {
        lastTheme = ThemeManager.getInstance().themeName()
        binding = dataBinding as ActivityMeBinding2
        groupAdapter = BaseGroupAdapter()
        // Both the ActivityContract and ActivityCallback arguments are this activity.
        presenter = AppConstants(
            vm as MeViewModel,
            groupAdapter,
            binding.recyclerView,
            lifecycleScope,
            this,
            this
        )

    }
}
