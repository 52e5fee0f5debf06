package com.altezo.official.module.history_impl

import androidx.annotation.StringRes

/** An option of a history options sheet: its label and what it does. */
class LocalRecentOption(@StringRes val titleRes: Int, val type: OptionType) {

    fun optionType(): OptionType = type

    enum class OptionType { Clear, Outlined }
}
