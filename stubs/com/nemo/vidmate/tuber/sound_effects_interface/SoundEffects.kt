// Stand-in for the equalizer module (sound_effects_interface): its audio-effects engine is not in
// this program, so the equalizer is not offered.
package com.nemo.vidmate.tuber.sound_effects_interface

import android.content.Context
import android.content.Intent

object SoundEffects {
    /** No audio-effects engine here. */
    fun isSupported() = false

    /** The title of the equalizer's settings row; there is none. */
    fun entryTitle() = 0

    /** The equalizer's page; there is none. */
    fun createIntent(context: Context): Intent? = null
}
