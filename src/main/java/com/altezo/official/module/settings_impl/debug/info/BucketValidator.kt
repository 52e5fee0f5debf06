/*
 * Accepts bucket ids 0 through 99 inclusive; 100 fails.
 */
package com.altezo.official.module.settings_impl.debug.info

internal val BucketValidator = {
    value: Int -> value in 0..99
}
