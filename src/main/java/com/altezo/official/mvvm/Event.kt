package com.altezo.official.mvvm

/** A value sent once through LiveData, such as a signal to show something. */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The value, whether or not it was handled. */
    fun peekContent(): T = content

    /** The value the first time it is asked for, then null. */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
