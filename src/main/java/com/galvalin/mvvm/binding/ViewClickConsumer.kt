package com.galvalin.mvvm.binding

import android.view.View
import c.a.c0.f_2

/**
 * bindThrottledClick passes the clicked view to accept, so handlers receive the view itself.
 */
interface ViewClickConsumer : f_2<View>
