package com.altezo.official.module.risk_interface

import android.widget.Toast
import aur.AppHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The risk mode the app runs in: "normal", or the mode risk control sets to restrict what the app
 * shows and asks of the user.
 */
class RiskManager private constructor() {

    private val mode = MutableStateFlow(MODE_NORMAL)

    fun getMode(): String = mode.value

    fun setMode(mode: String) {
        this.mode.value = mode
    }

    private val state = State(mode.map { RiskResult(it) })

    /** The risk mode read as results, the current one first. */
    fun getState(): State = state

    /** Changes that call for the risk mode to be worked out again, such as a debug ISP. */
    val changeEvents = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /** The risk results; callers read them as the property or the function. */
    class State(val flow: Flow<RiskResult>) {
        fun flow(): Flow<RiskResult> = flow
    }

    /** The risk check's state, following the mode. */
    fun getRiskFlow(): Flow<RiskState> = mode.map { RiskState(it) }

    companion object {
        const val MODE_NORMAL = "normal"

        @JvmField
        val instance = RiskManager()

        @JvmStatic
        fun getInstance(): RiskManager = instance

        /** The risk state, as [getState]. */
        @JvmStatic
        fun status(): State = instance.getState()

        @JvmStatic
        fun getManager(): RiskManager = instance

        /** The risk check's state, as [getRiskFlow]. */
        @JvmStatic
        fun stateFlow(): Flow<RiskState> = instance.getRiskFlow()
        /** The current risk mode. */
        fun mode(): String = instance.getMode()

        /** Whether a risk mode restricts what the app shows; pages name this in two ways. */
        fun isRisky(): Boolean = instance.getMode() != MODE_NORMAL

        fun isRiskMode(): Boolean = isRisky()

        /** Whether the app may ask for the notification permission: only outside risk mode. */
        @JvmStatic
        fun notificationPermissionFlow(): Flow<Boolean> = instance.mode.map { it == MODE_NORMAL }

        /** Tells the user [message]. */
        @JvmStatic
        fun showMessage(message: String) = Toast.makeText(AppHolder.getContext(), message, Toast.LENGTH_SHORT).show()
    }
}
