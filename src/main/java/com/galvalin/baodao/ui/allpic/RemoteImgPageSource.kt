/*
 * Fetches an image page over the network through RetrofitFactory's shared instance, subscribing on
 * the io scheduler.
 */
package com.galvalin.baodao.ui.allpic

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RemoteImgPageSource:ImgPageSource {
    override fun getImgPage(page: Int): Observable<String> {
        return RetrofitFactory.instance.getImgPage(page).subscribeOn(Schedulers.io())
    }
}
