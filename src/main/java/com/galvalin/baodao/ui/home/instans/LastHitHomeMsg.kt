/*
 * Empty class with no fields or members, so its instances carry no data.
 */
package com.galvalin.baodao.ui.home.instans

class LastHitHomeMsg
