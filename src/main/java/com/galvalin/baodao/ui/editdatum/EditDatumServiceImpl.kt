package com.galvalin.baodao.ui.editdatum

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Calls RetrofitFactory.instance directly, and the repository applies subscribeOn(Schedulers.io()) a second time.
 */
class EditDatumServiceImpl : EditDatumService {
    /**
     * 删除
     */
    override fun deleteLib(libId: String): Observable<String> = RetrofitFactory.instance.deleteLib(libId).subscribeOn(Schedulers.io())

    /**
     * 改名
     */
    override fun updateDatumName(libId: String, name: String): Observable<String> = RetrofitFactory.instance.updateDatumName(libId, name).subscribeOn(Schedulers.io())
}
