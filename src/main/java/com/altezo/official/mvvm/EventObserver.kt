package com.altezo.official.mvvm

import androidx.lifecycle.Observer

/** Observes events and hands each one's value to [onEvent] once. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let(onEvent)
    }
}
