/*
 * Holds one page of file-library results: dataList carries the File entries, and the other fields
 * give the paging position and totals.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile.instans

data class FileListRsp(var currentPage: Int = 0,
                       var dataList: List<File> = emptyList(),
                       var endIndex: Int = 0,
                       var pageSize: Int = 0,
                       var startIndex: Int = 0,
                       var totalCount: Int = 0,
                       var totalPage: Int = 0)
