package com.altezo.official.module.share_interface

import com.altezo.official.config_interface.ConfigHolder

/**
 * Whether the app's own sharing ("share myself") is switched on by the remote config's "share"
 * section; pages mark their share button while it is.
 */
object ShareMyselfDataSource {

    @JvmStatic
    fun instance(): ShareMyselfDataSource = this

    @JvmStatic
    fun get(): ShareMyselfDataSource = this

    fun isEnabled(): Boolean = ConfigHolder.Instance.getManager().getBoolean("share", "share_myself", false)

    fun isDark(): Boolean = isEnabled()
}
