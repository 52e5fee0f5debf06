package com.altezo.official.mvvm

/** A value sent once through LiveData, such as a signal to show something. */
class Event<out T>(private val content: T) {

    /** The value, whether or not it was handled. */
    fun peekContent(): T = content
}
