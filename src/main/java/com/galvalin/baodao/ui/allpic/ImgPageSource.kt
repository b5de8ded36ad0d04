/*
 * Contract for fetching one image page by index as a raw String.
 */
package com.galvalin.baodao.ui.allpic

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface ImgPageSource :DataSource{

    fun getImgPage(pageIndex:Int):Observable<String>;
}
