/*
 * Accepts any non-empty sub-channel, including a single space.
 */
package com.altezo.official.module.settings_impl.debug.info

internal val SubChannelValidator = {
    value: String -> value.isNotEmpty()
}
