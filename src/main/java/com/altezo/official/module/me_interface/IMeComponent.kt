package com.altezo.official.module.me_interface

import abx.TabNavigator
import android.app.Activity
import android.content.Intent
import com.altezo.official.base_impl.main_bottom.MainTab

/** Opens the Me page: the main screen's Me tab, or, from another page, the Me page of its own. */
object IMeComponent {

    private const val ME_PAGE = "com.altezo.official.module.me_impl.me.OTMEActivity"

    @JvmStatic
    fun open(activity: Activity?) {
        if (activity is MeHost) TabNavigator.instance.navigate(MainTab.Me.route(), null)
        else activity?.startActivity(Intent().setClassName(activity, ME_PAGE))
    }
}
