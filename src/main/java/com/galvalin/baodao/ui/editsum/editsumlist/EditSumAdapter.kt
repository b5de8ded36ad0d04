/*
 * Binds three row kinds of the sum list. Type 1 rows show an editable content field, up to six
 * images and removable tags. Type 2 rows show read-only images and tags, with item and delete
 * taps. Type 3 is the add button. Taps are not handled here; they go out through the nullable
 * callback fields, with positions reduced by the header count so they index the data list. Type 1
 * binding also focuses the content field, schedules CursorToEndRunnable to move its caret to the
 * end, and records the field in mEditText.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import android.os.Handler
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterAddsumAddBinding
import com.galvalin.baodao.databinding.AdapterEditsumEditBinding
import com.galvalin.baodao.databinding.AdapterEditsumNoteditBinding
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.editsum.instans.AddSumBtnBean
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseMQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder
import com.galvalin.mvvm.image.ImageLoader

class EditSumAdapter : BaseMQAdapter<SumRsp.SumBean>() {

    /**
     * Registers each view type with its layout; convert branches on these same numbers 1, 2 and 3,
     * so the two must stay in step.
     */
    init {
        //对要被添加的布局进行绑定
        addItemType(1, R.layout.adapter_editsum_edit)
        addItemType(2, R.layout.adapter_editsum_noteditable)
        addItemType(3, R.layout.adapter_addsum_add)

    }

    /**
     * Receives every image of the row wrapped as Img, plus the index of the tapped one; left null,
     * image taps do nothing.
     */
    var clickImg: ((imgs: ArrayList<Img>, position: Int) -> Unit)? = null
    /**
     * Like delete below, it receives the row's position in the data list (layout position minus
     * headerLayoutCount); left null, the tap is ignored.
     */
    var details: ((pos:Int) -> Unit)? = null
    var delete: ((pos:Int) -> Unit)? = null
    var add: (() -> Unit)? = null
    var editTag:((tag:SumRsp.SumBean.TagsBean,parentPosition:Int)->Unit)?=null
    /**
     * Set on each bind of a type 1 row, so it holds the content field of the type 1 row bound most
     * recently; it stays null until such a row is bound.
     */
    var mEditText: EditText? = null
    /**
     * Called by the base adapter for each row; helper or item may be null, and a null helper
     * matches no branch, so nothing is bound.
     */
    override fun convert(helper: MVViewHolder<ViewDataBinding>?, item: SumRsp.SumBean?) {
        when (helper?.getItemViewType()) {
            1 -> {
                // The cast throws if the type 1 layout does not produce this binding class.
                val databing = helper?.dataViewBinding as AdapterEditsumEditBinding
                databing.bean = item
                // Applies the bean to the views at once rather than at the next frame, so the text
                // is in place before focus and caret are set below.
                databing.executePendingBindings()
                databing.tvContent.requestFocus()
                // Handler() uses the calling thread's looper; after 300 ms the runnable places the
                // caret after the last character of tvContent.
                Handler().postDelayed(CursorToEndRunnable(databing), 300)
                // Each slot imgN is loaded only when the list holds at least N entries. For
                // example, with 3 images img1 to img3 are loaded, and tapping img2 passes all 3 as
                // Img plus index 1. Slots beyond the list size are left as they are.
                item?.showImgs?.let {

                    if (it.size > 0) {
                        ImageLoader.with(Utils.getContext()).load(it.get(0)).centerCrop().placeholder(R.drawable.shape_loadingbg).error(R.drawable.shape_loadsign).into(databing.img1)
                        databing.img1.click {
                            //点击图片
                            val imgs = ArrayList<Img>()
                            // map is used only to fill imgs as a side effect; the list is rebuilt
                            // from item.showImgs at the moment of the tap.
                            item?.showImgs?.map {
                                imgs.add(Img(it))
                            }
                            clickImg?.invoke(imgs,0)
                        }
                    }
                    if (it.size > 1) {
                        ImageLoader.with(Utils.getContext()).load(it.get(1)).centerCrop().placeholder(R.drawable.shape_loadingbg).error(R.drawable.shape_loadsign).into(databing.img2)
                        databing.img2.click {
                            //点击图片
                            val imgs = ArrayList<Img>()
                            item?.showImgs?.map {
                                imgs.add(Img(it))
                            }
                            clickImg?.invoke(imgs,1)
                        }
                    }
                    if (it.size > 2) {
                        ImageLoader.with(Utils.getContext()).load(it.get(2)).centerCrop().placeholder(R.drawable.shape_loadingbg).error(R.drawable.shape_loadsign).into(databing.img3)
                        databing.img3.click {
                            //点击图片
                            val imgs = ArrayList<Img>()
                            item?.showImgs?.map {
                                imgs.add(Img(it))
                            }
                            clickImg?.invoke(imgs,2)
                        }
                    }
                    if (it.size > 3) {
                        ImageLoader.with(Utils.getContext()).load(it.get(3)).centerCrop().placeholder(R.drawable.shape_loadingbg).error(R.drawable.shape_loadsign).into(databing.img4)
                        databing.img4.click {
                            //点击图片
                            val imgs = ArrayList<Img>()
                            item?.showImgs?.map {
                                imgs.add(Img(it))
                            }
                            clickImg?.invoke(imgs,3)
                        }
                    }
                    if (it.size > 4) {
                        ImageLoader.with(Utils.getContext()).load(it.get(4)).centerCrop().placeholder(R.drawable.shape_loadingbg).error(R.drawable.shape_loadsign).into(databing.img5)
                        databing.img5.click {
                            //点击图片
                            val imgs = ArrayList<Img>()
                            item?.showImgs?.map {
                                imgs.add(Img(it))
                            }
                            clickImg?.invoke(imgs,4)
                        }
                    }
                    if (it.size > 5) {
                        ImageLoader.with(Utils.getContext()).load(it.get(5)).centerCrop().placeholder(R.drawable.shape_loadingbg).error(R.drawable.shape_loadsign).into(databing.img6)
                        databing.img6.click {
                            //点击图片
                            val imgs = ArrayList<Img>()
                            item?.showImgs?.map {
                                imgs.add(Img(it))
                            }
                            clickImg?.invoke(imgs,5)
                        }
                    }

                }

                // 流式布局
                if (item == null ||item.showTags == null|| item?.showTags?.size != 0)

                // The adapter is set unless showTags is a non-null empty list; a null item or a
                // null showTags still gets an adapter, built with a null list.
                databing.idFlowlayout.adapter=RemovableTagAdapter(databing.idFlowlayout,item,item?.showTags)



                databing.detailsButton.click {
                    // Subtracting headerLayoutCount turns the adapter position into an index into
                    // the data list; for example, with one header, layout position 3 becomes 2.
                    details?.invoke(helper.layoutPosition- headerLayoutCount)
                }

                mEditText = databing.tvContent

            }
            // Read-only row: the same image slots as type 1 but without tap handlers, and tags
            // shown through TagLabelAdapter.
            2 ->{
                val databing = helper?.dataViewBinding as AdapterEditsumNoteditBinding
                databing.bean = item
                databing.executePendingBindings()
                item?.showImgs?.let {
                    if (it.size > 0) {
                        ImageLoader.with(Utils.getContext()).load(it.get(0)).centerCrop().placeholder(R.drawable.shape_loadingbg).error(R.drawable.shape_loadsign).into(databing.img1)
                    }
                    if (it.size > 1) {
                        ImageLoader.with(Utils.getContext()).load(it.get(1)).centerCrop().placeholder(R.drawable.shape_loadingbg).error(R.drawable.shape_loadsign).into(databing.img2)
                    }
                    if (it.size > 2) {
                        ImageLoader.with(Utils.getContext()).load(it.get(2)).centerCrop().placeholder(R.drawable.shape_loadingbg).error(R.drawable.shape_loadsign).into(databing.img3)
                    }
                    if (it.size > 3) {
                        ImageLoader.with(Utils.getContext()).load(it.get(3)).centerCrop().placeholder(R.drawable.shape_loadingbg).error(R.drawable.shape_loadsign).into(databing.img4)
                    }
                    if (it.size > 4) {
                        ImageLoader.with(Utils.getContext()).load(it.get(4)).centerCrop().placeholder(R.drawable.shape_loadingbg).error(R.drawable.shape_loadsign).into(databing.img5)
                    }
                    if (it.size > 5) {
                        ImageLoader.with(Utils.getContext()).load(it.get(5)).centerCrop().placeholder(R.drawable.shape_loadingbg).error(R.drawable.shape_loadsign).into(databing.img6)
                    }

                }



                // Same condition as in type 1: it skips the tag adapter only for a non-null empty
                // showTags.
                if (item == null ||item.showTags == null|| item?.showTags?.size != 0)
                databing.idFlowlayout.adapter=TagLabelAdapter(databing.idFlowlayout,item,item?.showTags)


                databing.itemLayout.click {
                    // Forwards taps on the whole item to the base adapter's onItemClickListener,
                    // with the data-list position.
                    onItemClickListener?.onItemClick(this,it,helper.layoutPosition- headerLayoutCount)
                }
                (helper.dataViewBinding as AdapterEditsumNoteditBinding).deleteButton.click {
                    delete?.invoke(helper.layoutPosition- headerLayoutCount)
                }


            }
            // Add-button row: item must be an AddSumBtnBean here, otherwise the cast throws.
            3 ->{
                (helper?.dataViewBinding as AdapterAddsumAddBinding).apply {
                    this.sum = item as AddSumBtnBean
                    executePendingBindings()
                }

                // The whole row is the tap target, and it calls add with no position.
                helper.itemView.click {
                    add?.invoke()
                }
            }
        }

    }

}
