/*
 * A paged result: paging counters and index bounds, plus dataList, the month groups (Data) that
 * each carry their images.
 */
package com.galvalin.baodao.ui.allpic.instans

data class ImgReulstBean(var pageSize:Int = 0,
                      var totalCount:Int = 0,
                      var totalPage:Int = 0,
                      var currentPage:Int = 0,
                      var dataList:List<Data> = emptyList(),
                      var startIndex:Int = 0,
                      var endIndex:Int = 0)
