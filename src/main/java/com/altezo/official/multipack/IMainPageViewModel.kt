package com.altezo.official.multipack

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** What the main page's layout reads from its view model. */
interface IMainPageViewModel {

    /** The fragment of the bottom tab bar. */
    val tabFragmentClass: Class<out Fragment>

    val shortsVisibleLive: LiveData<Boolean>

    val shortsEntryLive: LiveData<Boolean>

    /** The Me tab's badge count. */
    val badgeCountLive: LiveData<Int>
}
