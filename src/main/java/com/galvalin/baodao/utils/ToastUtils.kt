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
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }
}

/**
 * The same short toast with the context as receiver: Utils.getContext().showToast("...").
 */
fun Context.showToast(msg: CharSequence?) = ToastUtils.show(this, msg)
