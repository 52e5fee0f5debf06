package com.altezo.official.module.settings_impl.options

import android.os.Bundle
import androidx.navigation.NavArgs
import com.altezo.official.module.settings_impl.bean.IItemBean

/** The options list's argument: the setting whose options it shows. */
data class OptionsListArgs(val itemBean: IItemBean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OptionsListArgs(bundle.getSerializable("itemBean") as IItemBean)
    }
}
