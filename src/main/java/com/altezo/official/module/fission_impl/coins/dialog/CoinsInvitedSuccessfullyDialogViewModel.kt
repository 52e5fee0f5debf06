/*
 * Reads the reward arguments from saved state; a missing key throws, and reward_value accepts any
 * Number, widened to Long.
 */
package com.altezo.official.module.fission_impl.coins.dialog

import androidx.lifecycle.SavedStateHandle

class CoinsInvitedSuccessfullyDialogViewModel(savedStateHandle: SavedStateHandle) : BaseCoinsDialogViewModel() {

    private val rewardType: String = savedStateHandle.get<String>("reward_type")!!
    val rewardValue: Long = savedStateHandle.get<Number>("reward_value")!!.toLong()

}
