package com.altezo.official.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

/**
 * Observes LiveData for as long as a page lives: bound to a page's close event (a
 * MediatorLiveData its host observes), a source is followed while the page is shown and let go
 * with it; bound to a lifecycle owner, while the owner is started.
 */
object LiveDataBinder {

    /** Follows [source] through [lifetime]; each call adds an observer, even for the same source. */
    @JvmStatic
    fun <T> bind(lifetime: MediatorLiveData<*>, source: LiveData<T>, observer: Observer<in T>) {
        lifetime.addSource(Transformations.map(source) { it }, observer)
    }

    @JvmStatic
    fun <T> observe(lifetime: MediatorLiveData<*>, source: LiveData<T>, observer: Observer<in T>) =
        bind(lifetime, source, observer)

    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, source: LiveData<T>, observer: Observer<in T>) =
        source.observe(owner, observer)

    @JvmStatic
    fun <T> bindObserver(owner: LifecycleOwner, source: LiveData<T>, observer: Observer<in T>) =
        source.observe(owner, observer)
}

/** Follows [source] for as long as the page whose close event this is lives. */
fun <T> MediatorLiveData<*>.observe(source: LiveData<T>, onChanged: (T) -> Unit) =
    LiveDataBinder.bind(this, source, Observer<T> { onChanged(it) })
