package com.altezo.official.module.play_background_interface

/** The settings of background play. */
class PlayBackgroundSettings {

    /** How playing goes on when the app leaves the screen. */
    enum class PlayBackWay {
        LOCK_SCREEN
    }
}
