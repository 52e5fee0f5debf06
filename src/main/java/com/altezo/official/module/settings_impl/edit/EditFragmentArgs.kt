package com.altezo.official.module.settings_impl.edit

import android.os.Bundle
import androidx.navigation.NavArgs
import com.altezo.official.module.settings_impl.bean.IItemBean

/** The edit page's argument: the setting whose text it edits. */
data class EditFragmentArgs(val item: IItemBean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EditFragmentArgs(bundle.getSerializable("item") as IItemBean)
    }
}
