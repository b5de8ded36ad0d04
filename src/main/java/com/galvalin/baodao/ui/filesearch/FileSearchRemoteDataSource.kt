/*
 * Implements FileSearchDataSource by calling the same-named method on the shared
 * RetrofitFactory.instance service. Each call then gets subscribeOn(Schedulers.io()), so
 * subscribing starts the upstream work on an RxJava io thread rather than the caller's thread.
 * Nothing is parsed, cached or retried here; errors reach the subscriber as emitted.
 */
package com.galvalin.baodao.ui.filesearch

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FileSearchRemoteDataSource :
    FileSearchDataSource {
    override fun addCase(actionCaseDTO: String): Observable<String> {
        // Results and errors also arrive on the io thread unless a later observeOn moves them, so
        // UI code must switch threads before touching views.
        return RetrofitFactory.instance
            .addCase(actionCaseDTO)
            .subscribeOn(Schedulers.io())
    }

    override fun deleteFile(ids: String): Observable<String> {
        return RetrofitFactory.instance
            .deleteFile(ids)
            .subscribeOn(Schedulers.io())
    }

    override fun getDatumFileList(libId: String, datumQueryDTO: String): Observable<String> {
        return RetrofitFactory.instance
            .getDatumFileList(libId, datumQueryDTO)
            .subscribeOn(Schedulers.io())
    }

    override fun getFileList(datumQueryDTO: String): Observable<String> {
        return RetrofitFactory.instance
            .getFileList(datumQueryDTO)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The id and name order must match the service method's parameters, since both are plain
     * strings and a swap would still compile.
     */
    override fun updateFileName(id: String, name: String): Observable<String> {
        return RetrofitFactory.instance
            .updateFileName(id,name)
            .subscribeOn(Schedulers.io())
    }

    /**
     * typeId comes first and fileIds second, the reverse of the "what, then which" order a caller
     * might expect.
     */
    override fun updateFileType(typeId: String, fileIds: String): Observable<String> {
        return RetrofitFactory.instance
            .updateFileType(typeId,fileIds)
            .subscribeOn(Schedulers.io())
    }

    override fun updateName(id: String, name: String): Observable<String> {
        return RetrofitFactory.instance
            .updateName(id,name)
            .subscribeOn(Schedulers.io())
    }

    override fun updateRead(id: String): Observable<String> {
        return RetrofitFactory.instance
            .updateRead(id)
            .subscribeOn(Schedulers.io())
    }

    override fun uploadFile(datumFileDTO: String): Observable<String> {
        return RetrofitFactory.instance
            .uploadFile(datumFileDTO)
            .subscribeOn(Schedulers.io())
    }

    override  fun uploadTeamLibs(toTeamFilesDTO: String): Observable<String> {
        return RetrofitFactory.instance
            .uploadTeamLibs(toTeamFilesDTO)
            .subscribeOn(Schedulers.io())
    }
}
