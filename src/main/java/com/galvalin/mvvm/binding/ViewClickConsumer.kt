/*
 * Click listener type that receives the clicked View; used by bind_onClick.
 */
package com.galvalin.mvvm.binding

import android.view.View
import io.reactivex.functions.Consumer

interface ViewClickConsumer : Consumer<View>
