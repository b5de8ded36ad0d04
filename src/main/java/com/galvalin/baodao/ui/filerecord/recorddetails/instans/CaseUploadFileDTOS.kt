/*
 * Pairs an uploaded case file id with its case type id.
 */
package com.galvalin.baodao.ui.filerecord.recorddetails.instans

data class CaseUploadFileDTOS(
    var actionCaseFileId: String = ""// 文件id
    ,
    var caseTypeId: String = ""// 文件类型id
)
