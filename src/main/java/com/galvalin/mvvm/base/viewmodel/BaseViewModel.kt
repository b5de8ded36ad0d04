package com.galvalin.mvvm.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import com.galvalin.baodao.api.CacheManager

/**
 * Observes the screen it is attached to and mirrors that screen's lifecycle as its own, so streams
 * bound to a view model end when the screen is destroyed.
 */
open class BaseViewModel : LifecycleObserver, LifecycleOwner {
    // Streams may bind from worker threads, so the registry does not insist on the main thread.
    private val registry = LifecycleRegistry.createUnsafe(this)
    private var owner: LifecycleOwner? = null

    /**
     * Runs when the session is no longer valid (status 105); screens may replace it.
     */
    var reLogin: () -> Unit = { CacheManager.AppSession.clear() }

    override val lifecycle: Lifecycle
        get() = registry

    /**
     * Observes the owner's lifecycle; attaching the same owner again changes nothing.
     */
    fun attachLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        if (owner === lifecycleOwner) return
        owner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onLifecycleChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        registry.handleLifecycleEvent(event)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate(lifecycleOwner: LifecycleOwner) {
    }
}
