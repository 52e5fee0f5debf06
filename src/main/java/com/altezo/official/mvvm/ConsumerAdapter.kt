package com.altezo.official.mvvm

import androidx.lifecycle.Observer
import function.Consumer

/** Observes events and hands each one's value to [consumer] once. */
class ConsumerAdapter<T>(private val consumer: Consumer<T>) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { consumer.accept(it) }
    }
}
