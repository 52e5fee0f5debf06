package com.altezo.official.module.risk_impl

import com.altezo.official.module.risk_impl.privacy.PrivacyAgreement
import kotlinx.coroutines.flow.MutableStateFlow

/** The risk mode's state: whether the user agreed to the privacy terms. */
class RiskRepository private constructor() {

    private val agree = MutableStateFlow(PrivacyAgreement.instance.agreed)

    fun agreeFlow(): MutableStateFlow<Boolean> = agree

    companion object {
        @JvmStatic
        val instance by lazy { RiskRepository() }
    }
}
