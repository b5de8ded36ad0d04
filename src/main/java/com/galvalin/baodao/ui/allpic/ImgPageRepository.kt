/*
 * Exposes one page of image data, chosen by page index, from the injected ImgPageSource as a
 * String stream subscribed on the io scheduler.
 */
package com.galvalin.baodao.ui.allpic

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ImgPageRepository(dataSource: ImgPageSource): BaseRepository<ImgPageSource>(dataSource){


    fun loadImgPage(pageIndex:Int):Observable<String>{

        return dataSource.getImgPage(pageIndex).subscribeOn(Schedulers.io())

    }
}
