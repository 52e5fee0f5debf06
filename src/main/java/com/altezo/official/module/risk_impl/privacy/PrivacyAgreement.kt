package com.altezo.official.module.risk_impl.privacy

import aur.AppHolder
import com.altezo.official.util.SpUtils

/** Whether the user agreed to the privacy terms the risk mode asks for, kept across starts. */
class PrivacyAgreement private constructor() {

    var agreed: Boolean
        get() = SpUtils.getDefault(AppHolder.getContext()).getBoolean(KEY, false)
        set(value) = SpUtils.getDefault(AppHolder.getContext()).edit().putBoolean(KEY, value).apply()

    companion object {
        private const val KEY = "privacy_agreed"

        @JvmField
        val instance = PrivacyAgreement()
    }
}
