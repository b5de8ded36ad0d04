/*
 * Holds one mutable search key string; as a data class it compares instances by that key.
 */
package com.galvalin.baodao.ui.searchplan.instans

data class SearchBean(var key: String)
