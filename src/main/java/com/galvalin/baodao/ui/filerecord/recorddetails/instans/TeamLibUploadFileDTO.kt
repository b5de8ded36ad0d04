/*
 * Plain data holder pairing a library file id with a case type id.
 */
package com.galvalin.baodao.ui.filerecord.recorddetails.instans

data class TeamLibUploadFileDTO(var libFileId: String = "",var caseTypeId: String = "")
