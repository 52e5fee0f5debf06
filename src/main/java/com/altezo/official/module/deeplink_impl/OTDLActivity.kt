/*
 * Receives an external intent, passes its data URI string to DeeplinkNavigator and finishes right
 * away, so it works only as a pass-through screen. The view model is looked up by class through
 * getViewModel, and the same instance is returned as the main view model.
 */
package com.altezo.official.module.deeplink_impl

import android.content.Intent
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator
import com.tornero.altezo.official.R

/**
 * 深度链接处理Activity
 *
 * 功能：
 * 1. 处理从外部跳转过来的深度链接
 * 2. 将深度链接分发到相应的导航器进行页面跳转
 * 3. 处理完成后自动关闭，不显示UI界面
 */
class OTDLActivity : MVVMActivity<DeeLinkViewModel>() {
    override fun createMainViewModel(): MainViewModel {
        return deeLinkViewModel
    }

    /**
     * 深度链接视图模型
     */
    val deeLinkViewModel: DeeLinkViewModel
        get() = getViewModel(DeeLinkViewModel::class.java)

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_otdl, 145)
    }

    /**
     * 页面创建时的处理
     *
     * 处理逻辑：
     * 1. 获取Intent中的深度链接URL
     * 2. 通过深度链接导航器进行页面跳转
     * 3. 处理完成后立即关闭Activity
     */
    override fun onPageCreate() {
        super.onPageCreate()

        // 获取深度链接URL并进行导航
        getDeepLinkUrl()?.let {
            // Navigation is skipped when the intent has no data. The finish call below runs in
            // either case, so a launch without data just closes the activity.
            DeeplinkNavigator.navigate(this, it, true)
        }
        // 处理完成后关闭Activity，不显示UI
        finish()
    }

    /**
     * 从Intent中获取深度链接URL字符串
     *
     * @return 深度链接URL，如果没有则返回null
     */
    private fun getDeepLinkUrl(): String? {
        val intent: Intent = intent

        // dataString is null when the intent carries no data URI.
        return intent.dataString
    }
}
