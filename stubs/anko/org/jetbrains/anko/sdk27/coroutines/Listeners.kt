/*
 * Stand-in for Anko's listener helpers (org.jetbrains.anko.sdk27.coroutines), which no registry serves
 * now. The handlers run on the main thread as plain lambdas; the app's handlers never suspend.
 */
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) = setOnClickListener { v -> handler(v) }

fun View.onLongClick(returnValue: Boolean = false, handler: (v: View?) -> Unit) =
    setOnLongClickListener { v -> handler(v); returnValue }
