/*
 * Contract for anything exposing a mutable loading state and a retry action.
 */
package com.galvalin.baodao.loadings

import androidx.lifecycle.MutableLiveData

interface LoadingStateOwner {
    val loadingState:MutableLiveData<LoadingState>
    fun retry()
}
