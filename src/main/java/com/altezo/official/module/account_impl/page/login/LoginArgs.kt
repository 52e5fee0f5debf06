package com.altezo.official.module.account_impl.page.login

import android.os.Bundle
import androidx.navigation.NavArgs
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit

/** The sign-in page's arguments: the analytics parameters it was opened with, and its mode. */
class LoginArgs(val transmit: IBuriedPointTransmit?, val mode: LoginMode) : NavArgs {

    fun toBundle() = Bundle().apply {
        putSerializable(KEY_TRANSMIT, transmit)
        putSerializable(KEY_MODE, mode)
    }

    companion object {
        private const val KEY_TRANSMIT = "transmit"
        private const val KEY_MODE = "mode"

        @JvmStatic
        fun fromBundle(bundle: Bundle) = LoginArgs(
            bundle.getSerializable(KEY_TRANSMIT) as IBuriedPointTransmit?,
            bundle.getSerializable(KEY_MODE) as LoginMode? ?: LoginMode.Login,
        )
    }
}

/** The sign-in page's arguments, as the pages that open it name them. */
typealias LoginFragmentArgs = LoginArgs
typealias LoginNavigation = LoginArgs
