package com.altezo.official.multipack

import androidx.lifecycle.LiveData

/** What a page's header and toolbar read from the page. */
interface MultipackContext

/**
 * A page's state as the toolbar shows it (signed in, risk check passed): true while enabled.
 * Sources name the LiveData in several ways; each default hands on to the next, so whichever one a
 * source overrides answers.
 */
interface RiskStateSource : MultipackContext {

    fun stateLiveData(): LiveData<Boolean> = getLoginState()

    fun getLoginState(): LiveData<Boolean> = riskState()

    fun riskState(): LiveData<Boolean> = getLiveData()

    fun getLiveData(): LiveData<Boolean> = state

    val state: LiveData<Boolean> get() = stateLiveData()
}

/** A page whose state source the home toolbar reads. */
interface AppConstants {
    val feedProvider: RiskStateSource
}

/** A page whose header context the toolbar reads; pages hand their state source as it. */
interface AssetsProvider {
    val multipackContext: MultipackContext get() = stateHolder

    val stateHolder: RiskStateSource get() = riskStateSource

    val riskStateSource: RiskStateSource get() = getLiveDataProvider()

    fun getLiveDataProvider(): RiskStateSource = multipackContext as RiskStateSource
}
