package com.galvalin.mvvm.ext.livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Emits the current value and each later change; subscribe on the main thread. A stream cannot carry null,
 * so null values are skipped. The LiveData observer is removed when the stream is disposed.
 */
fun <T> LiveData<T>.toStream(): Observable<T> = Observable.create<T> { emitter ->
    val observer = Observer<T> { value -> if (value != null) emitter.onNext(value) }
    observeForever(observer)
    emitter.setCancellable {
        if (Looper.myLooper() == Looper.getMainLooper()) removeObserver(observer)
        else AndroidSchedulers.mainThread().scheduleDirect { removeObserver(observer) }
    }
}
