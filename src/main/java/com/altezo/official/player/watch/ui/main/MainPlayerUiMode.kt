package com.altezo.official.player.watch.ui.main

/** How the main player shows: in the page, or full screen across or upright. */
enum class MainPlayerUiMode {
    HORIZONTAL, HORIZONTAL_FULLSCREEN, VERTICAL_FULLSCREEN;

    fun isFullScreen() = this != HORIZONTAL

    fun isVertical() = this == VERTICAL_FULLSCREEN
}
