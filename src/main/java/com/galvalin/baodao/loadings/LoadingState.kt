/*
 * The four loading phases that the loading-state LiveData carries.
 */
package com.galvalin.baodao.loadings

enum class LoadingState {
    ERROR,EMPTY,LOADING,IDLE
}
