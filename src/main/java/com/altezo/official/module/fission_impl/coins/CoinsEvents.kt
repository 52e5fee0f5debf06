package com.altezo.official.module.fission_impl.coins

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/** What the coins module's event bus carries. */
interface CoinsEvent

/** A page asked to load the coins data again. */
class CoinsRetryEvent(val from: String) : CoinsEvent

/** The coins data is being loaded (a reward is being fetched). */
class LoadingState : CoinsEvent, RewardEvent

/** Loading the coins data ended, with or without an answer. */
class ErrorState : CoinsEvent, RewardEvent

/** The events about loading rewards, which the coins center follows. */
interface RewardEvent : CoinsEvent

/** A code the user entered, to be sent to the coins server. */
class CodeEvent(val source: CodeSource, val code: String, val from: String) : CoinsEvent

/** Where a coin task or a code comes from; [key] is the server's name for it. */
enum class CodeSource(val key: String) {
    CheckIn("check_in"),
    UserGuide("user_guide"),
    InputInvite("input_invite"),
    EnterFansCode("enter_fans_code");

    fun code(): String = key

    companion object {
        fun of(key: String?): CodeSource? = values().firstOrNull { it.key == key }
    }
}

/** A tab of the coins center. */
class CoinsTab(
    val index: CoinsIndex.Indexes,
    @DrawableRes val icon: Int,
    val title: String,
    @DrawableRes val background: Int,
    val fragmentClass: Class<out Fragment>,
) {
    fun index(): CoinsIndex.Indexes = index

    fun backgroundRes(): Int = background
}
