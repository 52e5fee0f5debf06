package com.altezo.official.module.me_interface

import abx.TabNavigator
import android.app.Activity
import com.altezo.official.base_impl.main_bottom.MainTab

/** Opens the Me page: the main screen's Me tab. */
object IMeComponent {

    @JvmStatic
    fun open(activity: Activity?) {
        if (activity is MeHost) TabNavigator.instance.navigate(MainTab.Me.route(), null)
    }
}
