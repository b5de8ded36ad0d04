package com.galvalin.baodao.utils

import android.content.Context
import android.widget.Toast

/**
 * Short toasts, shown on the calling (main) thread.
 */
object ToastUtils {
    @JvmStatic
    fun show(context: Context, msg: CharSequence?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The same short toast with the context as receiver: Utils.getContext().showToast("...").
 */
fun Context.showToast(msg: CharSequence?) = ToastUtils.show(this, msg)
