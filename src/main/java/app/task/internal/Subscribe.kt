package app.task.internal

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes with a Kotlin function that receives each value; errors are left to RxJava.
 */
fun <T : Any> Observable<T>.subscribeBy(onNext: (T) -> Unit): Disposable =
    subscribe(ConsumerInvoker<T> { onNext(it!!) })
