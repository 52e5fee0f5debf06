package com.altezo.official.module.account_impl.page.account_manager

import android.os.Bundle
import androidx.navigation.NavArgs
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit

/** The account manager's arguments: the analytics parameters it was opened with. */
class AccountManagerArgs(val buriedPointTransmit: IBuriedPointTransmit) : NavArgs {

    fun toBundle() = Bundle().apply { putSerializable(KEY_TRANSMIT, buriedPointTransmit) }

    companion object {
        private const val KEY_TRANSMIT = "buriedPointTransmit"

        @JvmStatic
        fun fromBundle(bundle: Bundle) = AccountManagerArgs(bundle.getSerializable(KEY_TRANSMIT) as IBuriedPointTransmit)
    }
}

/** The account manager's arguments, as the account page names them. */
typealias BaseAdItem = AccountManagerArgs
