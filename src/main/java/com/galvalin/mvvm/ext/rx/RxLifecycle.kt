package com.galvalin.mvvm.ext.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Emits once when the owner reaches ON_DESTROY (at once if it already has). The observer is
 * registered now, on the calling thread, not when the stream is subscribed.
 */
private fun destroyed(owner: LifecycleOwner): Observable<Unit> {
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return Observable.just(Unit)
    val signal = PublishSubject.create<Unit>()
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                signal.onNext(Unit)
                signal.onComplete()
            }
        }
    })
    return signal
}

/** The stream ends, and its subscription is disposed, when the owner is destroyed. */
fun <T> Observable<T>.bindLifecycle(owner: LifecycleOwner): Observable<T> = takeUntil(destroyed(owner))

fun <T> Flowable<T>.bindLifecycle(owner: LifecycleOwner): Flowable<T> =
    takeUntil(destroyed(owner).toFlowable(BackpressureStrategy.LATEST))
