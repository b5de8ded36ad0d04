/*
 * Binds a mixed list into a RecyclerView: an add prompt (type 50), a title (1), a plan (2), a
 * daily summary (3) and comments (4), each with its own data-binding layout. convert switches on
 * the holder's view type, casts the item to the matching class and fills its binding. It then
 * wires taps to the host-supplied callbacks click, clickImg and replay. Summary and comment rows
 * fill up to six image slots, and a tap on any slot hands the row's full image list plus the slot
 * index to clickImg. When the final row bound is a comment, convert calls loadmore so the host can
 * fetch more.
 */
package com.galvalin.baodao.ui.home.record.mylog

import android.graphics.Color
import android.media.MediaPlayer
import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterNothavechildlogAddfootBinding
import com.galvalin.baodao.databinding.AdapterNothavechildlogCommentBinding
import com.galvalin.baodao.databinding.AdapterNothavechildlogPlanBinding
import com.galvalin.baodao.databinding.AdapterNothavechildlogSumBinding
import com.galvalin.baodao.databinding.AdapterNothavechildlogTitleBinding
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.home.record.mylog.instans.AddFoot
import com.galvalin.baodao.ui.home.record.mylog.instans.CommentData
import com.galvalin.baodao.ui.home.record.mylog.instans.Daily
import com.galvalin.baodao.ui.home.record.mylog.instans.Plan
import com.galvalin.baodao.ui.home.record.mylog.instans.Title
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.SpanUtils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseMQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder
import com.galvalin.mvvm.image.ImageLoader
import java.io.IOException
import java.util.Date

class NotHaveChildLogAdapter : BaseMQAdapter<MultiItemEntity>() {

    /**
     * Registers each view type number with its layout. convert casts the item by the same numbers,
     * so an item that reports a type not matching its class fails the cast there.
     */
    init {
        addItemType(50,R.layout.adapter_nothavechildlog_addfoot)
        addItemType(1,R.layout.adapter_nothavechildlog_title)
        addItemType(2,R.layout.adapter_nothavechildlog_plan)
        addItemType(3,R.layout.adapter_nothavechildlog_sum)
        addItemType(4,R.layout.adapter_nothavechildlog_comment)
    }

    /**
     * Called with no arguments to ask for more data. It must be assigned before a comment is bound
     * as the last row, because reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var loadmore : (()->Unit)

    /**
     * Receives the AddFoot type of the tapped prompt button. Like loadmore, it must be assigned
     * before any tap reaches it.
     */
    lateinit var click : ((type:Int)->Unit)

    /**
     * Optional: when null, image taps do nothing. It receives every image of the row wrapped as
     * Img and the index of the tapped slot.
     */
    var clickImg : ((list:ArrayList<Img>,position:Int)->Unit)? =null

    /**
     * Optional handler for a tap on a comment's reply area, given that comment.
     */
    var replay : ((comment : CommentData)->Unit) ? = null

    /**
     * A null holder matches no branch and binds nothing. Tap listeners are set again on every
     * bind, so they always refer to the item currently shown in that row.
     */
    override fun convert(holder: MVViewHolder<ViewDataBinding>?, item: MultiItemEntity?) {
        when(holder?.itemViewType){
            50->{
                val  adapterNothavechildLogAddfootBinding: AdapterNothavechildlogAddfootBinding = holder?.dataViewBinding as AdapterNothavechildlogAddfootBinding
                item as AddFoot
                adapterNothavechildLogAddfootBinding.setAddFoot(item)
                // Type 1 gets the plan prompt and button wording; any other value gets the summary
                // wording. The same type value is passed back through click when the button is
                // tapped.
                if (item.type == 1){
                    adapterNothavechildLogAddfootBinding.text.text = "今日还未写计划，赶快去写吧"
                    adapterNothavechildLogAddfootBinding.bt.text = "填写计划"
                }else{
                    adapterNothavechildLogAddfootBinding.text.text = "今日还未写总结，赶快去写吧"
                    adapterNothavechildLogAddfootBinding.bt.text = "填写总结"
                }
                adapterNothavechildLogAddfootBinding.bt.click {
                    click(item.type)
                }
            }
            1->{
                val  adapterNothavechildLogTitleBinding: AdapterNothavechildlogTitleBinding = holder?.dataViewBinding as AdapterNothavechildlogTitleBinding
                item as Title
                adapterNothavechildLogTitleBinding.setTitle(item)
                // executePendingBindings applies the bound item immediately instead of on the next
                // frame, so the row shows its data before it is measured.
                adapterNothavechildLogTitleBinding.executePendingBindings()
            }
            2->{
                val  adapterNothavechildLogPlanBinding: AdapterNothavechildlogPlanBinding = holder?.dataViewBinding as AdapterNothavechildlogPlanBinding
                item as Plan
                adapterNothavechildLogPlanBinding.setPlan(item)
                adapterNothavechildLogPlanBinding.executePendingBindings()

            }
            3->{
                val  adapterNothavechildLogSumBinding: AdapterNothavechildlogSumBinding = holder?.dataViewBinding as AdapterNothavechildlogSumBinding
                item as Daily
                adapterNothavechildLogSumBinding.setDaily(item)
                adapterNothavechildLogSumBinding.executePendingBindings()
                // Slots img0 to img5 are filled in order, one per image, up to six. Images beyond
                // the sixth get no slot but are still in the list sent to clickImg. For example, 8
                // images fill all six slots, and tapping img3 sends all 8 with position 3.
                if (item.imgs!=null){
                    if (item.imgs!!.size>0){
                        // Loads go through ImageLoader with center crop, a placeholder while
                        // loading and an error image on failure.
                        ImageLoader.with(Utils.getContext()).load(item.imgs!!.get(0)).centerCrop().placeholder(R.mipmap.shouye_wksjz).error(R.mipmap.pictures_no).into(adapterNothavechildLogSumBinding.img0)

                        adapterNothavechildLogSumBinding.img0.click {
                            // The list is rebuilt at tap time from item.imgs, so it holds the
                            // images of the item bound to this row.
                            var list: ArrayList<Img> =  ArrayList()
                            for (img in item.imgs!!){
                                list.add(Img(img))
                            }
                            clickImg?.invoke(list,0)
                        }
                    }

                    if (item.imgs!!.size>1){
                        ImageLoader.with(Utils.getContext()).load(item.imgs!!.get(1)).centerCrop().placeholder(R.mipmap.shouye_wksjz).error(R.mipmap.pictures_no).into(adapterNothavechildLogSumBinding.img1)
                        adapterNothavechildLogSumBinding.img1.click {
                            var list: ArrayList<Img> =  ArrayList()
                            for (img in item.imgs!!){
                                list.add(Img(img))
                            }
                            clickImg?.invoke(list,1)
                        }
                    }


                    if (item.imgs!!.size>2){
                        ImageLoader.with(Utils.getContext()).load(item.imgs!!.get(2)).centerCrop().placeholder(R.mipmap.shouye_wksjz).error(R.mipmap.pictures_no).into(adapterNothavechildLogSumBinding.img2)
                        adapterNothavechildLogSumBinding.img2.click {
                            var list: ArrayList<Img> =  ArrayList()
                            for (img in item.imgs!!){
                                list.add(Img(img))
                            }
                            clickImg?.invoke(list,2)
                        }
                    }

                    if (item.imgs!!.size>3){
                        ImageLoader.with(Utils.getContext()).load(item.imgs!!.get(3)).centerCrop().placeholder(R.mipmap.shouye_wksjz).error(R.mipmap.pictures_no).into(adapterNothavechildLogSumBinding.img3)
                        adapterNothavechildLogSumBinding.img3.click {
                            var list: ArrayList<Img> =  ArrayList()
                            for (img in item.imgs!!){
                                list.add(Img(img))
                            }
                            clickImg?.invoke(list,3)
                        }
                    }

                    if (item.imgs!!.size>4){
                        ImageLoader.with(Utils.getContext()).load(item.imgs!!.get(4)).centerCrop().placeholder(R.mipmap.shouye_wksjz).error(R.mipmap.pictures_no).into(adapterNothavechildLogSumBinding.img4)
                        adapterNothavechildLogSumBinding.img4.click {

                            var list: ArrayList<Img> =  ArrayList()
                            for (img in item.imgs!!){
                                list.add(Img(img))
                            }
                            clickImg?.invoke(list,4)
                        }
                    }

                    if (item.imgs!!.size>5){
                        ImageLoader.with(Utils.getContext()).load(item.imgs!!.get(5)).centerCrop().placeholder(R.mipmap.shouye_wksjz).error(R.mipmap.pictures_no).into(adapterNothavechildLogSumBinding.img5)
                        adapterNothavechildLogSumBinding.img5.click {
                            var list: ArrayList<Img> =  ArrayList()
                            for (img in item.imgs!!){
                                list.add(Img(img))
                            }
                            clickImg?.invoke(list,5)
                        }
                    }
                }

                // The tag flow layout only gets a ShowTagAdapter when the summary has at least one
                // tag.
                if (item?.showTags!!.size != 0){
                    adapterNothavechildLogSumBinding.idFlowlayout.adapter = ShowTagAdapter(adapterNothavechildLogSumBinding.idFlowlayout,item,item?.showTags)
                }

            }
            4->{
                val  adapterNothavechildLogCommentBinding: AdapterNothavechildlogCommentBinding = holder?.dataViewBinding as AdapterNothavechildlogCommentBinding
                item as CommentData
                adapterNothavechildLogCommentBinding.setCommentData(item)
                adapterNothavechildLogCommentBinding.executePendingBindings()
                // createTime is wrapped in a Date and shown as month.day hour:minute.
                adapterNothavechildLogCommentBinding.tvTime.text = VeDate.getStringDate(Date(item.createTime),"MM.dd HH:mm")

                // Without a reply target, only the author's name shows. Otherwise the author, the
                // reply word, "@" and the target name are built as one styled text through
                // SpanUtils, with the #75C8FF color set after the "@" and after the target name.
                adapterNothavechildLogCommentBinding.tvName.text  = if (item.replyUserName == "") item.fromUserName else
                    SpanUtils()
                        .append(item.fromUserName)
                        .append("回复")
                        .append("@")
                        .setForegroundColor(Color.parseColor("#75C8FF"))
                        .append(item.replyUserName)
                        .setForegroundColor(Color.parseColor("#75C8FF"))
                        .create()

                adapterNothavechildLogCommentBinding.tvContent.text = item.content

                // Visibility is set in both cases, so a row reused from an earlier comment never
                // keeps its old state.
                if (item.content == ""){
                    adapterNothavechildLogCommentBinding.tvContent.visibility = View.GONE
                }else{
                    adapterNothavechildLogCommentBinding.tvContent.visibility = View.VISIBLE
                }

                adapterNothavechildLogCommentBinding.replyView.click {
                    replay?.invoke(item)
                }


                // Shows the voice length followed by 's, so a voiceTime of 12 shows as 12's.
                adapterNothavechildLogCommentBinding.yytime.text = "${item?.voiceTime}'s"

                // play the voice comment and free the player once it has finished
                adapterNothavechildLogCommentBinding.voiceView.click {
                    val mediaPlayer: MediaPlayer = MediaPlayer()
                    try {
                        // Every tap creates a separate player. prepareAsync() loads the source off
                        // the UI thread; playback starts once it is prepared.
                        mediaPlayer.setDataSource(item?.voiceUrl)
                        // The player is held only in this local, so release on completion is what
                        // frees it after one playback.
                        mediaPlayer.setOnCompletionListener { mp -> mp.release() }
                        mediaPlayer.setOnPreparedListener { it.start() }
                        mediaPlayer.prepareAsync()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        mediaPlayer.release()
                    }
                }


                // A GIF preview goes into img0. A tap sends the full GIF url, not the preview, as
                // a one-item list.
                if (item.gifMap.previewUrl != "") {
                    ImageLoader.with(Utils.getContext()).load(item.gifMap.previewUrl).centerCrop().placeholder(R.mipmap.shouye_wksjz).error(R.mipmap.pictures_no).into(adapterNothavechildLogCommentBinding.img0)

                    adapterNothavechildLogCommentBinding.img0.click {
                        var list: ArrayList<Img> = ArrayList()
                        list.add(Img(item.gifMap.url))
                        clickImg?.invoke(list, 0)
                    }
                }

                // Same six-slot scheme as the summary row. When a comment has both a GIF and
                // images, this block runs second, so imgs[0] replaces the GIF preview in img0 and
                // img0 gets a new tap handler.
                if (item ?.imgs != null && item ?.imgs?.size!!>0){

                    if (item ?.imgs?.size!!>0){
                        ImageLoader.with(Utils.getContext()).load(item ?.imgs!!.get(0)).centerCrop().placeholder(R.mipmap.shouye_wksjz).error(R.mipmap.pictures_no).into(adapterNothavechildLogCommentBinding.img0)

                        adapterNothavechildLogCommentBinding.img0.click {
                            var list: ArrayList<Img> =  ArrayList()
                            for (img in item ?.imgs!!){
                                list.add(Img(img))
                            }
                            clickImg?.invoke(list,0)
                        }
                    }

                    if (item ?.imgs?.size!!>1){
                        ImageLoader.with(Utils.getContext()).load(item ?.imgs!!.get(1)).centerCrop().placeholder(R.mipmap.shouye_wksjz).error(R.mipmap.pictures_no).into(adapterNothavechildLogCommentBinding.img1)
                        adapterNothavechildLogCommentBinding.img1.click {
                            var list: ArrayList<Img> =  ArrayList()
                            for (img in item ?.imgs!!){
                                list.add(Img(img))
                            }
                            clickImg?.invoke(list,1)
                        }
                    }


                    if (item ?.imgs?.size!!>2){
                        ImageLoader.with(Utils.getContext()).load(item ?.imgs!!.get(2)).centerCrop().placeholder(R.mipmap.shouye_wksjz).error(R.mipmap.pictures_no).into(adapterNothavechildLogCommentBinding.img2)
                        adapterNothavechildLogCommentBinding.img2.click {
                            var list: ArrayList<Img> =  ArrayList()
                            for (img in item ?.imgs!!){
                                list.add(Img(img))
                            }
                            clickImg?.invoke(list,2)
                        }
                    }

                    if (item ?.imgs?.size!!>3){
                        ImageLoader.with(Utils.getContext()).load(item ?.imgs!!.get(3)).centerCrop().placeholder(R.mipmap.shouye_wksjz).error(R.mipmap.pictures_no).into(adapterNothavechildLogCommentBinding.img3)
                        adapterNothavechildLogCommentBinding.img3.click {
                            var list: ArrayList<Img> =  ArrayList()
                            for (img in item ?.imgs!!){
                                list.add(Img(img))
                            }
                            clickImg?.invoke(list,3)
                        }
                    }

                    if (item ?.imgs?.size!!>4){
                        ImageLoader.with(Utils.getContext()).load(item ?.imgs!!.get(4)).centerCrop().placeholder(R.mipmap.shouye_wksjz).error(R.mipmap.pictures_no).into(adapterNothavechildLogCommentBinding.img4)
                        adapterNothavechildLogCommentBinding.img4.click {

                            var list: ArrayList<Img> =  ArrayList()
                            for (img in item ?.imgs!!){
                                list.add(Img(img))
                            }
                            clickImg?.invoke(list,4)
                        }
                    }

                    if (item ?.imgs?.size!!>5){
                        ImageLoader.with(Utils.getContext()).load(item ?.imgs!!.get(5)).centerCrop().placeholder(R.mipmap.shouye_wksjz).error(R.mipmap.pictures_no).into(adapterNothavechildLogCommentBinding.img5)
                        adapterNothavechildLogCommentBinding.img5.click {
                            var list: ArrayList<Img> =  ArrayList()
                            for (img in item ?.imgs!!){
                                list.add(Img(img))
                            }
                            clickImg?.invoke(list,5)
                        }
                    }
                }

                // the last comment has been bound: ask for the next page
                if (holder?.layoutPosition == data.size-1){
                    // With 10 rows, this fires when position 9 is bound. Only comment rows check
                    // this, so a list ending in another row type never calls loadmore from here.
                    loadmore()
                }


            }
        }

    }
}
