package com.galvalin.baodao.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short toasts, always shown on the main thread (error paths call them from worker threads too).
 */
object ToastUtils {
    @JvmStatic
    fun show(context: Context, msg: CharSequence?) {
        val toast = Runnable { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run() else Handler(Looper.getMainLooper()).post(toast)
    }
}

/**
 * The same short toast with the context as receiver: Utils.getContext().showToast("...").
 */
fun Context.showToast(msg: CharSequence?) = ToastUtils.show(this, msg)
