/*
 * Accepts a code whose US-locale uppercase form is in the country_codes array, so "us" matches
 * "US". The array is read on every call.
 */
package com.altezo.official.module.settings_impl.debug.info

import com.altezo.official.base_impl.init.BaseApp
import com.tornero.altezo.official.R

import java.util.Locale

internal val CountryValidator = {
    value: String ->

    val countries =
        BaseApp.app.resources.getStringArray(R.array.country_codes)
    countries.contains(
        value.uppercase(
            Locale.US)
    )

}
