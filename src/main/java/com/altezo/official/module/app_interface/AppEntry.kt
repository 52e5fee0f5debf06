package com.altezo.official.module.app_interface

/** Called as the app info rows show; nothing in the app says what it starts, so it starts nothing. */
object AppEntry {
    fun start() = Unit
}

/** Called as the debug page shows; nothing in the app says what it runs, so it runs nothing. */
object AppInterface {
    fun execute() = Unit
}
