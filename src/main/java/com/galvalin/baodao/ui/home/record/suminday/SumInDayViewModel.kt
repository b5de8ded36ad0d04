/*
 * Holds helper types for the day-summary view model: speech-recognizer and upload callbacks,
 * consumers that discard throwables, a cached-user reader and newest-first comparators. Both
 * upload completion handlers share Ref-wrapped counter, total, failure flag and body list across a
 * batch. Every image's callback therefore updates the same state, and the last answer submits the
 * whole body if no upload failed.
 */
package com.galvalin.baodao.ui.home.record.suminday

import com.galvalin.baodao.api.RetrofitFactory
import android.util.Log
import b.g.a.f_2
import com.iflytek.cloud.InitListener
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.loadings.LoadingState
import com.tencent.mmkv.MMKV
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.Comparator
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class SumInDayViewModel {

    /**
     * A callable with no effect, for a () -> Unit slot that needs no action.
     */
    private class EmptyAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Reads the string stored under the key "user" in the default MMKV instance and parses it into
     * UserRsp with GsonUtil; the result type allows null.
     */
    private class CachedUserSupplier : () -> UserRsp? {
        override fun invoke(): UserRsp? {
            return GsonUtil.fromJson(
                    MMKV.defaultMMKV().decodeString("user"),
                    UserRsp::class.java)
        }
    }

    private class SpeechInitListener : InitListener {
        override fun onInit(code: Int) = f_2.c("SpeechRecognizer init() code = $code")
    }

    private class DebugImageUploadHandler (
        private val bean: SumRsp.SumBean,
        private val model: SumInDayViewModel,
        private val failed: Ref.BooleanRef,
        private val counter: Ref.IntRef,
        private val total: Ref.IntRef,
        private val body: Ref.ObjectRef<ArrayList<SumRsp.SumBean>>
    ) : UpCompletionHandler {
        /**
         * Runs once per image. Each call counts toward total whether it succeeded or failed.
         * Example: total 3 with one failure sets failed, so even the third call submits nothing.
         */
        override fun complete(key: String?, info: ResponseInfo, res: JSONObject) {
            if (info.isOK) {
                f_2.c(res.toString())
                f_2.c(GsonUtil.toJson(res))
                // The stored URL is the files base URL followed by the key returned in the upload
                // response.
                bean.imgs.add("${RetrofitFactory.filesUrl()}${res.getString("key")}")
            } else {
                f_2.c(info.error)
                // Loading is reset here because, once failed is set, no submit will follow for
                // this batch.
                model.loadingLayout.postValue(LoadingState.IDLE)
                failed.element = true
            }
            counter.element++
            // submit once every image has been uploaded without a failure
            if (!failed.element && counter.element == total.element) {
                // Local image paths are cleared before serialising, so the body carries only the
                // uploaded URLs in imgs.
                body.element.forEach { it.localImgs.clear() }
                Log.v("AAAAAAA","DDDDDDDDDD6")
                // The text replace renames every addressBookName occurrence in the JSON to
                // visitName before it reaches submitBody.
                model.submitBody(
                        GsonUtil.toJson(body.element).replace("addressBookName", "visitName"))
            }
        }
    }

    private class DebugUploadProgressLogger : UpProgressHandler {
        override fun progress(key: String?, percent: Double) = f_2.c(percent.toString())
    }

    // errors are ignored
    private class SilentErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    class DaySumTimeDescComparator : Comparator<SumRsp.SumBean> {
        /**
         * Negating createTime turns the ascending compareValuesBy into newest first: createTime 5
         * sorts before 3 because -5 < -3. A null bean throws at !!.
         */
        override fun compare(o1: SumRsp.SumBean?, o2: SumRsp.SumBean?): Int =
                compareValuesBy(o1, o2, { -it!!.createTime })
    }

    // errors are ignored
    private class IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {

        }
    }

    /**
     * Orders exactly like DaySumTimeDescComparator.
     */
    class SumBeanSortComparator : Comparator<SumRsp.SumBean> {
        override fun compare(o1: SumRsp.SumBean?, o2: SumRsp.SumBean?): Int =
                compareValuesBy(o1, o2, { -it!!.createTime })
    }

    class SumBeanTimeDescComparator : Comparator<SumRsp.SumBean> {
        override fun compare(o1: SumRsp.SumBean?, o2: SumRsp.SumBean?): Int =
                compareValuesBy(o1, o2, { -it!!.createTime })
    }

    class SumBeanReverseComparator : Comparator<SumRsp.SumBean> {
        override fun compare(o1: SumRsp.SumBean?, o2: SumRsp.SumBean?): Int = compareValuesBy(o1,
                o2, {
            -it!!.createTime
        })
    }

    private class ImageUploadCompletionHandler(
        private val bean: SumRsp.SumBean,
        private val model: SumInDayViewModel,
        private val failed: Ref.BooleanRef,
        private val counter: Ref.IntRef,
        private val total: Ref.IntRef,
        private val body: Ref.ObjectRef<ArrayList<SumRsp.SumBean>>
    ) : UpCompletionHandler {
        /**
         * Follows the same flow as DebugImageUploadHandler, but res is nullable here and
         * dereferenced with !! only on success, and no Log.v line is written before submitting.
         */
        override fun complete(key: String?, info: ResponseInfo, res: JSONObject?) {
            if (info.isOK) {
                f_2.c(res!!.toString())
                f_2.c(GsonUtil.toJson(res))
                bean.imgs.add("${RetrofitFactory.filesUrl()}${res.getString("key")}")
            } else {
                f_2.c(info.error)
                model.loadingLayout.postValue(LoadingState.IDLE)
                failed.element = true
            }

            counter.element++

            // submit once every image has been uploaded without a failure
            if (!failed.element && counter.element == total.element) {
                body.element.forEach { it.localImgs.clear() }
                model.submitBody(
                        GsonUtil.toJson(body.element).replace("addressBookName", "visitName"))
            }
        }
    }

    private class UploadProgressLogger : UpProgressHandler {
        override fun progress(key: String?, percent: Double) = f_2.c(percent.toString())
    }

}
