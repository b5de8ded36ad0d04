/*
 * Loads picture pages and feeds them into a four-column grid. loadPage increments page before each
 * request. On status 200 it parses the data into groups and numbers every image with the running
 * position2 counter. For each group it appends the group entry followed by its images to the
 * adapter, and keeps a flat imgList of images only. Items of type 0 span the whole row. Tapping a
 * type-1 item passes imgList and that image's stored position to lookImg, so the number indexes
 * the flat list. On a request error, page is rolled back so the next load asks for the same page.
 */
package com.galvalin.baodao.ui.allpic

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.orhanobut.logger.Logger
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.allpic.instans.ImgReulstBean
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers

class AllPicViewModel(lifecycleOwner: LifecycleOwner, private val repo: ImgPageRepository) :
    BaseViewModel() {


    /**
     * Registers as a lifecycle observer so that onCreate below runs with the owner's lifecycle and
     * starts the first load.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }


    /**
     * Last requested page number: 0 before any load, so the first request asks for page 1.
     */
    var page: Int = 0
        private set


    /**
     * Next position to assign to an image; after each successful page it equals imgList.size,
     * since both grow by the same images.
     */
    var position2:Int=0


    /**
     * 显示对话框
     */

    lateinit  var showDialog: (dialog: DialogFragment, tag: String) -> Unit


    /**
     * 查看图片
     */
    lateinit var lookImg: (ArrayList<Img>, Int) -> Unit






    val imgList=ArrayList<Img>()



    val loadingState = MutableLiveData<LoadingState>()


    /**
     * adapter
     */
    val adapter = ImgListAdapter()


    val layoutManager = GridLayoutManager(Utils.getContext(), 4)


    private fun loadPage() {
        // Example: the first call moves page from 0 to 1 and shows the loading state; later calls
        // for pages 2, 3 and onward load without it.
        page++
        if (1 == page) {
            loadingState.postValue(LoadingState.LOADING)
        }

        repo.loadImgPage(page)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    Logger.d(it)

                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(it,"status")==200) {
                        val data = GsonUtil.fromJson(JSONUtils.getString(it,"data"), ImgReulstBean::class.java)


                        data.dataList.forEach {

                            adapter.addData(it)

                            it.imgList.forEach {

                                // Example: if page 1 held 5 images, the first image of page 2 gets
                                // position 5, which matches its index in imgList.
                                it.position=position2

                                position2++

                            }

                            adapter.addData(it.imgList)
                            imgList.addAll(it.imgList)
                        }
                    }else if (JSONUtils.getInt(it,"status")==105){
                        reLogin.invoke()

                    }  else {
                        showDialog.invoke(PromptDialog.newInstance(JSONUtils.getString(it,"errorMsg"),"确定"),"err")
                    }

                }, {

                    val exception = CustomException.handleException(it)
                    Logger.d(GsonUtil.toJson(exception))

                    //发送错误记录到服务器
                    val message = StringBuffer().append(GsonUtil.toJson(exception)).append("\nlinkfunc=getImgPage").append("\nparameter=$page").toString()
                    // Reads the stored user JSON to attach a user id to the error report; if
                    // parsing yields null, the id becomes the text "null".
                    val userId = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                    ErrorReporter.report(GsonUtil.toJson(ErrorTDO(message, userId)))
                    // Undoes the increment from loadPage so the failed page is requested again on
                    // the next load.
                    page--

                    loadingState.postValue(LoadingState.IDLE)

                    Logger.d(it.localizedMessage)

                    ToastUtils.show(Utils.getContext(),"网络连接异常，请稍后再试")


                    loadingState.postValue(LoadingState.IDLE)


                })

    }


    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)


        loadPage()







        // A span of 4 fills a whole row of the four-column layoutManager; every other item takes
        // one cell.
        adapter.setSpanSizeLookup { gridLayoutManager, i ->
            // 类型为 0 的条目占满一行
            if ((adapter.data[i] as MultiItemEntity).itemType == 0) 4 else 1
        }
        //添加加载更多
        adapter.loadmore = {


                    loadPage()
                }



        adapter.setOnItemClickListener { adapter1, view, i ->


            if ((adapter.data[i] as MultiItemEntity).itemType==1){
                // Uses the image's position field rather than the adapter index i, because the
                // adapter data also holds group entries that imgList does not contain.
                lookImg.invoke(imgList,(adapter.data[i] as Img).position)



            }




        }


    }



}
