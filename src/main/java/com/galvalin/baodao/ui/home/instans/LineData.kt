/*
 * Holds a mutable left and width pair of integers, both starting at zero.
 */
package com.galvalin.baodao.ui.home.instans

class LineData {
    var left: Int = 0
    var width: Int = 0
}
