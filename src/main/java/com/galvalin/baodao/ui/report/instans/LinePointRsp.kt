/*
 * One chart point pairing a time string with a Double count.
 */
package com.galvalin.baodao.ui.report.instans

data class LinePointRsp(

        var time: String = "",
        var totalCount: Double = 0.0 //Y轴
)
