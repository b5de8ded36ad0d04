/*
 * Binds each comment record into a list row: date and time labels, a name line that marks a reply
 * to another user, text content, a voice clip button, and up to six image thumbnails. Taps are not
 * handled here but passed out through the callbacks click and clickImg, which the host assigns.
 * loadmore must be assigned before the last row binds, because it is invoked when the final item
 * is bound. During voice playback the current MediaPlayer is registered in CacheManager.AppSession
 * so other code can reach it.
 */
package com.galvalin.baodao.ui.comment

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import com.galvalin.baodao.api.CacheManager
import android.view.View
import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterCommentItemBinding
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.comment.instans.CommentBean
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.SpanUtils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder
import com.galvalin.mvvm.image.ImageLoader
import java.io.IOException
import java.util.Date

class CommentAdapter : BaseQAdapter<CommentBean>(R.layout.adapter_comment_item, mutableListOf()) {

    /**
     * Receives the bound record when flClick is tapped; while null, the tap does nothing.
     */
    var click: ((CommentBean) -> Unit)? = null
    /**
     * Receives the full image list and the index of the tapped thumbnail, e.g. tapping iv3 passes
     * index 2.
     */
    var clickImg: ((imgs: ArrayList<Img>, p: Int) -> Unit)? = null
    var clickItem: ((CommentBean) -> Unit)? = null
    /**
     * Reading this lateinit before it is assigned throws, which happens as soon as the last row
     * binds.
     */
    lateinit var loadmore: () -> Unit

    override fun convert(holder: MVViewHolder<ViewDataBinding>?, bean: CommentBean?) {
        // The cast expects the binding inflated from adapter_comment_item; a null holder makes the
        // cast throw.
        val p = holder?.dataViewBinding as AdapterCommentItemBinding
        p.setBean(bean)
        // Runs the layout's pending bindings now, so the explicit text and visibility assignments
        // below are applied after them.
        p.executePendingBindings()
        // dailyTime must be in yyyy-MM-dd form; it is re-rendered as month and day followed by the
        // log suffix.
        p.tvDate.text = VeDate.getStringDate(VeDate.parse(bean?.dailyTime, "yyyy-MM-dd"), "MM月dd日的日志")
        // createTime is read as epoch milliseconds and shown as hours and minutes only.
        p.tvTime.text = VeDate.getStringDate(Date(bean!!.createTime), "HH:mm")
        // An empty replyUserName shows the sender alone; otherwise a styled line of sender, the
        // reply word and @recipient is built.
        p.tvName.text = if (bean.replyUserName == "") {
            bean.fromUserName
        } else {
            SpanUtils().apply {
                append(bean.fromUserName)
                append("回复")
                append("@")
                setForegroundColor(Color.parseColor("#75C8FF"))
                append(bean.replyUserName)
                setForegroundColor(Color.parseColor("#75C8FF"))
            }.create()
        }
        p.tvContent.text = bean.content
        // Empty text hides the view so it takes no space in the row.
        p.tvContent.visibility = if (bean.content == "") View.GONE else View.VISIBLE
        // voiceTime gets a seconds suffix, e.g. 12 is shown as 12's.
        p.yytime.text = "${bean.voiceTime}'s"
        // The voice button appears only when a voice URL is present.
        p.yyyyy.visibility = if (bean.voiceUrl != "") View.VISIBLE else View.GONE
        // play the voice message while animating the icon; reset the icon when playback ends
        p.yyyyy.click {
            val mMediaPlayer = MediaPlayer()
            try {
                (p.yuyinicon.drawable as AnimationDrawable).start()
                // Each tap creates its own player; it is released in the completion listener or on IOException.
                // prepareAsync() loads the source off the UI thread; playback starts once it is prepared.
                mMediaPlayer.setDataSource(bean.voiceUrl)
                // Clears the shared session reference before releasing, so the session never
                // points at a released player after playback ends.
                mMediaPlayer.setOnCompletionListener {
                    CacheManager.AppSession.player = null
                    mMediaPlayer.release()
                    (p.yuyinicon.drawable as AnimationDrawable).stop()
                    p.yuyinicon.setImageResource(R.mipmap.icon_yy)
                }
                mMediaPlayer.setOnPreparedListener { mMediaPlayer.start() }
                // Published before preparation, so the session already holds the player while its
                // source is still loading.
                CacheManager.AppSession.player = mMediaPlayer
                mMediaPlayer.prepareAsync()
            } catch (e: IOException) {
                e.printStackTrace()
                mMediaPlayer.release()
                (p.yuyinicon.drawable as AnimationDrawable).stop()
                p.yuyinicon.setImageResource(R.mipmap.icon_yy)
            }
        }
        p.flClick.click { click?.invoke(bean) }
        // A GIF preview goes into iv1, and tapping it opens the full GIF url as a one-item list.
        if (bean.gifMap.previewUrl != "") {
            ImageLoader.with(Utils.getContext()).load(bean.gifMap.previewUrl).centerCrop().placeholder(R.mipmap.build_missing).error(R.mipmap.load_error).into(p.iv1)
            p.iv1.click {
                val imgs = arrayListOf<Img>()
                imgs.add(Img(bean.gifMap.url))
                clickImg?.invoke(imgs, 0)
            }
        }
        // Image URLs map in order to iv1 through iv6. Each tap rebuilds the whole list so the
        // viewer can page through all images, starting at the tapped one. When images exist, iv1
        // shows the first image instead of any GIF preview.
        if (bean.imgs != null && bean.imgs.size > 0) {
            if (bean.imgs.size > 0) {
                ImageLoader.with(Utils.getContext()).load(bean.imgs[0]).centerCrop().placeholder(R.mipmap.build_missing).error(R.mipmap.load_error).into(p.iv1)
                p.iv1.click {
                    val imgs = arrayListOf<Img>()
                    bean.imgs.forEach { s ->
                        imgs.add(Img(s))
                    }
                    clickImg?.invoke(imgs, 0)
                }
            }
            if (bean.imgs.size > 1) {
                ImageLoader.with(Utils.getContext()).load(bean.imgs[1]).centerCrop().placeholder(R.mipmap.build_missing).error(R.mipmap.load_error).into(p.iv2)
                p.iv2.click {
                    val imgs = arrayListOf<Img>()
                    bean.imgs.forEach { s ->
                        imgs.add(Img(s))
                    }
                    clickImg?.invoke(imgs, 1)
                }
            }
            if (bean.imgs.size > 2) {
                ImageLoader.with(Utils.getContext()).load(bean.imgs[2]).centerCrop().placeholder(R.mipmap.build_missing).error(R.mipmap.load_error).into(p.iv3)
                p.iv3.click {
                    val imgs = arrayListOf<Img>()
                    bean.imgs.forEach { s ->
                        imgs.add(Img(s))
                    }
                    clickImg?.invoke(imgs, 2)
                }
            }
            if (bean.imgs.size > 3) {
                ImageLoader.with(Utils.getContext()).load(bean.imgs[3]).centerCrop().placeholder(R.mipmap.build_missing).error(R.mipmap.load_error).into(p.iv4)
                p.iv4.click {
                    val imgs = arrayListOf<Img>()
                    bean.imgs.forEach { s ->
                        imgs.add(Img(s))
                    }
                    clickImg?.invoke(imgs, 3)
                }
            }
            if (bean.imgs.size > 4) {
                ImageLoader.with(Utils.getContext()).load(bean.imgs[4]).centerCrop().placeholder(R.mipmap.build_missing).error(R.mipmap.load_error).into(p.iv5)
                p.iv5.click {
                    val imgs = arrayListOf<Img>()
                    bean.imgs.forEach { s ->
                        imgs.add(Img(s))
                    }
                    clickImg?.invoke(imgs, 4)
                }
            }
            // Images past the sixth get no thumbnail but are still included in the list passed on
            // tap.
            if (bean.imgs.size > 5) {
                ImageLoader.with(Utils.getContext()).load(bean.imgs[5]).centerCrop().placeholder(R.mipmap.build_missing).error(R.mipmap.load_error).into(p.iv6)
                p.iv6.click {
                    val imgs = arrayListOf<Img>()
                    bean.imgs.forEach { s ->
                        imgs.add(Img(s))
                    }
                    clickImg?.invoke(imgs, 5)
                }
            }
        }

        // reaching the last item requests the next page
        if (holder != null) {
            // Only the final row matches, e.g. with 20 items the row at position 19 calls
            // loadmore; it fires again each time that row is rebound.
            if (holder.layoutPosition == this.data.size - 1) {
                loadmore()
            }
        }
    }
}
