/*
 * Stateless helpers that each test a LiveData's current loading state for one phase; an unset
 * (null) value counts as none of them.
 */
package com.galvalin.baodao.loadings

import androidx.lifecycle.MutableLiveData

object LoadingStateChecks {
    fun isEmpty(state: MutableLiveData<LoadingState>):Boolean{
        // The when covers every enum case plus null, so adding a LoadingState value stops these
        // compiling until it is handled.
        return when(state.value){
            LoadingState.EMPTY -> true
            LoadingState.ERROR -> false
            LoadingState.LOADING -> false
            LoadingState.IDLE -> false
            null -> false
        }
    }
    fun isLoading(state: MutableLiveData<LoadingState>):Boolean{
        return when(state.value){
            LoadingState.EMPTY -> false
            LoadingState.ERROR -> false
            LoadingState.LOADING -> true
            LoadingState.IDLE -> false
            null -> false
        }
    }
    fun isError(state: MutableLiveData<LoadingState>):Boolean{
        return when(state.value){
            LoadingState.EMPTY -> false
            LoadingState.ERROR -> true
            LoadingState.LOADING -> false
            LoadingState.IDLE -> false
            null -> false
        }
    }
}
