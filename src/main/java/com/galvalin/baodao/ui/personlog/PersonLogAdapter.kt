/*
 * Binds a mixed list of log entries to RecyclerView rows, choosing a layout and a binding routine
 * by each item's type number: 1 is a title, 2 a plan line, 3 a daily summary with up to six images
 * and tags, 4 a comment with voice, GIF preview and images, and 50 a footer prompt with a button.
 * Types 5, 6 and 51 are registered with layouts, but convert has no branch for them, so those rows
 * show their layouts as inflated. The host talks to the adapter through four callback properties:
 * loadmore and click are lateinit and must be assigned before a comment row or footer binds, while
 * clickImg and replay may stay null. Every image load shares one crop-and-round transformation
 * built when the adapter is constructed.
 */
package com.galvalin.baodao.ui.personlog

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.view_flowlayout.FlowLayout
import com.galvalin.baodao.customview.view_flowlayout.TagAdapter
import com.galvalin.baodao.databinding.AdapterNothavechildlogAddfootBinding
import com.galvalin.baodao.databinding.AdapterNothavechildlogComment2Binding
import com.galvalin.baodao.databinding.AdapterNothavechildlogPlan2Binding
import com.galvalin.baodao.databinding.AdapterNothavechildlogSum2Binding
import com.galvalin.baodao.databinding.AdapterNothavechildlogTitle2Binding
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

/**
 * Each item's type number must match one of the numbers registered in init, and its runtime class
 * must match the cast in the corresponding convert branch.
 */
class PersonLogAdapter : BaseMQAdapter<MultiItemEntity>() {


    /**
     * Registration only maps a type number to a layout resource. convert then switches on the same
     * numbers, so adding a type means adding both an entry here and a branch there.
     */
    init {

        addItemType(1, R.layout.adapter_nothavechildlog_title2)
        addItemType(2, R.layout.adapter_nothavechildlog_plan2)
        addItemType(3, R.layout.adapter_nothavechildlog_sum2)
        addItemType(4, R.layout.adapter_nothavechildlog_comment2)
        addItemType(5, R.layout.adapter_nothavechildlog_image)
        addItemType(6, R.layout.adapter_nothavechildlog_edit)
        addItemType(50, R.layout.adapter_nothavechildlog_addfoot)
        addItemType(51, R.layout.adapter_nothavechildlog_end)
    }

    /**
     * Center-crops each image and then rounds its corners by the share_dp_20 dimension. The radius
     * is read once, from the application context, when the adapter is constructed, and every image
     * load in both branches reuses this instance.
     */
    var multiLeft =
        MultiTransformation<Bitmap>(CenterCrop(), RoundedCorners(Utils.getContext().resources.getDimensionPixelSize(R.dimen.share_dp_20)))
    /**
     * Called from the comment branch when the row being bound sits at the last adapter position.
     * It is lateinit, so reaching that row before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadmore: () -> Unit
    /**
     * Receives the footer's AddFoot.type when its button is tapped. Like loadmore, it must be
     * assigned before a footer row can be tapped.
     */
    lateinit var click: (Int) -> Unit
    /**
     * Receives the full list of images for the tapped row and the index of the tapped slot. While
     * it is null, image taps do nothing.
     */
    var clickImg: ((ArrayList<Img>, Int) -> Unit)? = null
    /**
     * Receives the comment whose reply icon was tapped. While it is null, the tap is ignored.
     */
    var replay: ((CommentData) -> Unit)? = null

    /**
     * The branch is chosen from the holder's view type, and item is cast to the class that type
     * implies. An item whose class doesn't match its type number fails with ClassCastException at
     * the cast.
     */
    override fun convert(helper: MVViewHolder<ViewDataBinding>?, item: MultiItemEntity?) {
        // If helper is null, the subject is null and matches no branch, so nothing is bound.
        when (helper?.itemViewType) {
            1 -> {
                val binding = helper?.dataViewBinding as AdapterNothavechildlogTitle2Binding

                binding.title = item as Title
                // Running pending bindings now means the layout's binding expressions are applied
                // before the manual view changes below, not after them.
                binding.executePendingBindings()
            }
            2 -> {
                val binding = helper?.dataViewBinding as AdapterNothavechildlogPlan2Binding
                val plan = item as Plan
                binding.plan = plan
                binding.executePendingBindings()

                // Collects the indent that is placed in front of the plan content: first room for
                // the type icon, then spaces by priority.
                val sb = StringBuffer()

                // showLine only switches the separator view between light grey and white. The view
                // itself is never hidden.
                if (plan.showLine) {
                    helper!!.getView<View>(R.id.vLine).setBackgroundColor(Color.parseColor("#f2f2f2"))
                } else {
                    helper!!.getView<View>(R.id.vLine).setBackgroundColor(Color.parseColor("#ffffff"))
                }
                // Type 1 plans have no icon. Types 2 and 3 get their own icons, and any other
                // value falls through to ic_plan_rc.
                if (plan.planType != 1) {
                    helper.getView<ImageView>(R.id.ivTypeIcon).visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.ivTypeIcon).setImageResource(
                        when {
                            plan.planType == 2 -> R.drawable.ic_plan_lc
                            plan.planType == 3 -> R.drawable.ic_plan_alert
                            else -> R.drawable.ic_plan_rc
                        }
                    )

                    // Five spaces are added only when an icon is shown.
                    sb.append("     ")
                } else {
                    helper.getView<ImageView>(R.id.ivTypeIcon).visibility = View.GONE
                }
                when {
                    plan.priority == 0 -> helper.getView<TextView>(R.id.tvContent).text =
                        sb.append("").append(plan.content).toString()
                    plan.priority == 1 -> helper.getView<TextView>(R.id.tvContent).text =
                        sb.append("  ").append(plan.content).toString()
                    plan.priority == 2 -> helper.getView<TextView>(R.id.tvContent).text =
                        sb.append("   ").append(plan.content).toString()
                    plan.priority == 3 -> helper.getView<TextView>(R.id.tvContent).text =
                        sb.append("    ").append(plan.content).toString()
                }
            }
            3 -> {
                val binding = helper?.dataViewBinding as AdapterNothavechildlogSum2Binding
                val mDaily = item as Daily
                binding.daily = mDaily
                binding.executePendingBindings()


                // Same separator rule as the plan rows.
                if (mDaily.showLine) {
                    helper!!.getView<View>(R.id.vLine).setBackgroundColor(Color.parseColor("#f2f2f2"))
                } else {
                    helper!!.getView<View>(R.id.vLine).setBackgroundColor(Color.parseColor("#ffffff"))

                }

                // The first six images fill ivImage1 to ivImage6 in order, each slot guarded by a
                // size check. Images past the sixth get no slot but are still part of the list
                // handed to clickImg.
                val images = mDaily.imgs
                if (images != null) {
                    if (images.size > 0) {
                        ImageLoader.with(Utils.getContext())
                            .load(images[0])
                            .apply(RequestOptions.bitmapTransform(multiLeft))
                            .placeholder(R.drawable.default_iamge)
                            .error(R.drawable.load_err)
                            .into(binding.ivImage1)


                        // The list is rebuilt from mDaily.imgs at tap time, so it matches the
                        // item's images when the tap happens. For example, with eight images,
                        // tapping the third slot sends all eight together with index 2.
                        binding.ivImage1.click {
                            val imageList = ArrayList<Img>()
                            mDaily.imgs?.forEach {
                                imageList.add(Img(it))
                            }
                            clickImg?.invoke(imageList, 0)
                        }
                    }
                    if (images.size > 1) {

                        ImageLoader.with(Utils.getContext())
                            .load(images[1])
                            .apply(RequestOptions.bitmapTransform(multiLeft))
                            .placeholder(R.drawable.default_iamge)
                            .error(R.drawable.load_err)
                            .into(binding.ivImage2)


                        // Same as the first slot, with index 1.
                        binding.ivImage2.click {
                            val imageList = ArrayList<Img>()
                            mDaily.imgs?.forEach {
                                imageList.add(Img(it))
                            }
                            clickImg?.invoke(imageList, 1)
                        }
                    }
                    if (images.size > 2) {
                        ImageLoader.with(Utils.getContext())
                            .load(images[2])
                            .apply(RequestOptions.bitmapTransform(multiLeft))
                            .placeholder(R.drawable.default_iamge)
                            .error(R.drawable.load_err)
                            .into(binding.ivImage3)


                        // Same pattern, index 2.
                        binding.ivImage3.click {
                            val imageList = ArrayList<Img>()
                            mDaily.imgs?.forEach {
                                imageList.add(Img(it))
                            }
                            clickImg?.invoke(imageList, 2)
                        }
                    }
                    if (images.size > 3) {
                        ImageLoader.with(Utils.getContext())
                            .load(images[3])
                            .apply(RequestOptions.bitmapTransform(multiLeft))
                            .placeholder(R.drawable.default_iamge)
                            .error(R.drawable.load_err)
                            .into(binding.ivImage4)


                        // Same pattern, index 3.
                        binding.ivImage4.click {
                            val imageList = ArrayList<Img>()
                            mDaily.imgs?.forEach {
                                imageList.add(Img(it))
                            }
                            clickImg?.invoke(imageList, 3)
                        }
                    }
                    if (images.size > 4) {
                        ImageLoader.with(Utils.getContext())
                            .load(images[4])
                            .apply(RequestOptions.bitmapTransform(multiLeft))
                            .placeholder(R.drawable.default_iamge)
                            .error(R.drawable.load_err)
                            .into(binding.ivImage5)


                        // Same pattern, index 4.
                        binding.ivImage5.click {
                            val imageList = ArrayList<Img>()
                            mDaily.imgs?.forEach {
                                imageList.add(Img(it))
                            }
                            clickImg?.invoke(imageList, 4)
                        }
                    }
                    if (images.size > 5) {
                        ImageLoader.with(Utils.getContext())
                            .load(images[5])
                            .apply(RequestOptions.bitmapTransform(multiLeft))
                            .placeholder(R.drawable.default_iamge)
                            .error(R.drawable.load_err)
                            .into(binding.ivImage6)
                        // Same pattern, index 5, the last slot the layout offers.
                        binding.ivImage6.click {
                            val imageList = ArrayList<Img>()
                            mDaily.imgs?.forEach {
                                imageList.add(Img(it))
                            }
                            clickImg?.invoke(imageList, 5)
                        }
                    }
                }


                val mVals = mDaily.showTags
                val mFlowLayout = binding.idFlowlayout
                // With no tags, the return leaves convert entirely. Nothing follows this point for
                // type 3, so only the tag adapter is skipped, and the flow layout keeps whatever
                // adapter it already had.
                if (mVals == null || mVals.size == 0) {
                    return
                }
                // A new TagAdapter is created on every bind, holding this item's tag list.
                mFlowLayout.adapter = object : TagAdapter<String>(mVals) {
                    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                        // attachToRoot is false, so the flow layout stays in charge of adding the
                        // returned view. Each tag is shown as "# " followed by the tag.
                        val tv = LayoutInflater.from(Utils.getContext()).inflate(
                            R.layout.item_tag, mFlowLayout, false
                        )
                        val textView = tv.findViewById<TextView>(R.id.tv)
                        textView.text = "# $t"
                        return tv
                    }
                }


            }
            4 -> {
                val binding = helper?.dataViewBinding as AdapterNothavechildlogComment2Binding
                val data = item as CommentData
                binding.data = data
                binding.executePendingBindings()

                // Same separator rule as the plan and summary rows.
                if (data.showLine) {
                    helper!!.getView<View>(R.id.vLine).setBackgroundColor(Color.parseColor("#f2f2f2"))
                } else {
                    helper!!.getView<View>(R.id.vLine).setBackgroundColor(Color.parseColor("#ffffff"))

                }

                // The listener captures this bind's data, so a tap reports the comment that was
                // bound most recently to this row.
                binding.ivReply.click {
                    replay?.invoke(data)
                }

                // Date(Long) reads createTime as milliseconds since the epoch. The pattern shows
                // month and day, then hours and minutes on a 24-hour clock.
                binding.tvTime.text = VeDate.getStringDate(Date(data.createTime), "MM.dd HH:mm")
                // An empty replyUserName shows just the sender's name. Otherwise a styled text is
                // built from the sender, the reply word, "@" and the replied-to name, with colour
                // calls after "@" and after that name.
                binding.tvName.text = if (data.replyUserName == "") {
                    data.fromUserName
                } else {
                    val spanUtils = SpanUtils()
                    spanUtils.append(data.fromUserName)
                    spanUtils.append("回复")
                    spanUtils.append("@")
                    spanUtils.setForegroundColor(Color.parseColor("#75C8FF"))
                    spanUtils.append(data.replyUserName)
                    spanUtils.setForegroundColor(Color.parseColor("#75C8FF"))

                    spanUtils.create()
                }
                binding.tvContent.text = data.content
                // The content view is removed from layout (GONE) only when content is exactly the
                // empty string.
                binding.tvContent.visibility = if (data.content == "") {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Shows voiceTime followed by 's.
                binding.yytime.text = "${data.voiceTime}\'s"

                binding.flVoice.click {
                    // Each tap creates its own MediaPlayer, which is released on completion or
                    // on error.
                    val mediaPlayer = MediaPlayer()
                    try {
                        (binding.yuyinicon.drawable as AnimationDrawable).start()
                        mediaPlayer.setDataSource(data.voiceUrl)
                        // prepareAsync() prepares in the background and playback starts once
                        // prepared. Only IOException is caught here.
                        mediaPlayer.setOnCompletionListener {
                            mediaPlayer.release()
                            (binding.yuyinicon.drawable as AnimationDrawable).stop()
                            // Replacing the image resource swaps the running animation for the
                            // static blue icon.
                            binding.yuyinicon.setImageResource(R.drawable.ic_yuyin_blue_5)
                        }
                        // Playback starts only from the prepared callback, so nothing plays until
                        // asynchronous preparation finishes.
                        mediaPlayer.setOnPreparedListener { it.start() }
                        // Returning true marks the error as handled. Under MediaPlayer's contract,
                        // the completion listener is then not called, so the release and icon
                        // reset happen here and run once.
                        mediaPlayer.setOnErrorListener { mp, _, _ ->
                            mp.release()
                            (binding.yuyinicon.drawable as? AnimationDrawable)?.stop()
                            binding.yuyinicon.setImageResource(R.drawable.ic_yuyin_blue_5)
                            true
                        }
                        mediaPlayer.prepareAsync()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        mediaPlayer.release()
                        (binding.yuyinicon.drawable as? AnimationDrawable)?.stop()
                        binding.yuyinicon.setImageResource(R.drawable.ic_yuyin_blue_5)
                    }
                }


                // The preview is loaded into ivImage1, but a tap opens the full GIF url rather
                // than the preview.
                if (data.gifMap.previewUrl != "") {

                    ImageLoader.with(Utils.getContext())
                        .load(data.gifMap.previewUrl)
                        .apply(RequestOptions.bitmapTransform(multiLeft))
                        .placeholder(R.drawable.default_iamge)
                        .error(R.drawable.load_err)
                        .into(binding.ivImage1)
                    binding.ivImage1.click {
                        val imageList = ArrayList<Img>()
                        imageList.add(Img(data.gifMap.url))
                        clickImg?.invoke(imageList, 0)
                    }
                }


                // These loads run after the GIF block. When a comment has both a GIF and images,
                // images[0] replaces the GIF's load and click listener on ivImage1.
                val images = data.imgs
                if (images != null && images.size > 0) {
                    // The slots follow the same rule as the summary rows: up to six images shown,
                    // and the full list with the tapped index passed to clickImg.
                    if (images.size > 0) {
                        ImageLoader.with(Utils.getContext())
                            .load(images[0])
                            .apply(RequestOptions.bitmapTransform(multiLeft))
                            .placeholder(R.drawable.default_iamge)
                            .error(R.drawable.load_err)
                            .into(binding.ivImage1)

                        binding.ivImage1.click {
                            val imageList = ArrayList<Img>()
                            data.imgs?.forEach {
                                imageList.add(Img(it))
                            }
                            clickImg?.invoke(imageList, 0)
                        }
                    }
                    if (images.size > 1) {
                        ImageLoader.with(Utils.getContext())
                            .load(images[1])
                            .apply(RequestOptions.bitmapTransform(multiLeft))
                            .placeholder(R.drawable.default_iamge)
                            .error(R.drawable.load_err)
                            .into(binding.ivImage2)

                        // Index 1, same pattern.
                        binding.ivImage2.click {
                            val imageList = ArrayList<Img>()
                            data.imgs?.forEach {
                                imageList.add(Img(it))
                            }
                            clickImg?.invoke(imageList, 1)
                        }
                    }
                    if (images.size > 2) {
                        ImageLoader.with(Utils.getContext())
                            .load(images[2])
                            .apply(RequestOptions.bitmapTransform(multiLeft))
                            .placeholder(R.drawable.default_iamge)
                            .error(R.drawable.load_err)
                            .into(binding.ivImage3)

                        // Index 2, same pattern.
                        binding.ivImage3.click {
                            val imageList = ArrayList<Img>()
                            data.imgs?.forEach {
                                imageList.add(Img(it))
                            }
                            clickImg?.invoke(imageList, 2)
                        }
                    }
                    if (images.size > 3) {
                        ImageLoader.with(Utils.getContext())
                            .load(images[3])
                            .apply(RequestOptions.bitmapTransform(multiLeft))
                            .placeholder(R.drawable.default_iamge)
                            .error(R.drawable.load_err)
                            .into(binding.ivImage4)

                        // Index 3, same pattern.
                        binding.ivImage4.click {
                            val imageList = ArrayList<Img>()
                            data.imgs?.forEach {
                                imageList.add(Img(it))
                            }
                            clickImg?.invoke(imageList, 3)
                        }
                    }
                    if (images.size > 4) {
                        ImageLoader.with(Utils.getContext())
                            .load(images[4])
                            .apply(RequestOptions.bitmapTransform(multiLeft))
                            .placeholder(R.drawable.default_iamge)
                            .error(R.drawable.load_err)
                            .into(binding.ivImage5)

                        // Index 4, same pattern.
                        binding.ivImage5.click {
                            val imageList = ArrayList<Img>()
                            data.imgs?.forEach {
                                imageList.add(Img(it))
                            }
                            clickImg?.invoke(imageList, 4)
                        }
                    }
                    if (images.size > 5) {
                        ImageLoader.with(Utils.getContext())
                            .load(images[5])
                            .apply(RequestOptions.bitmapTransform(multiLeft))
                            .placeholder(R.drawable.default_iamge)
                            .error(R.drawable.load_err)
                            .into(binding.ivImage6)

                        // Index 5, the last available slot.
                        binding.ivImage6.click {
                            val imageList = ArrayList<Img>()
                            data.imgs?.forEach {
                                imageList.add(Img(it))
                            }
                            clickImg?.invoke(imageList, 5)
                        }
                    }
                }
                // the last item reached: ask for the next page
                if (helper?.layoutPosition == (this.data.size - 1)) {

                    // this.data is the adapter's item list, because the local val data names the
                    // comment. Only comment rows run this check, so a list whose last item is
                    // another type never calls loadmore from here.
                    loadmore()

                }

            }
            50 -> {
                val binding = helper?.dataViewBinding as AdapterNothavechildlogAddfootBinding
                val addfoot = item as AddFoot
                binding.addFoot = addfoot

                // Type 1 shows the plan prompt and plan button text. Every other type value shows
                // the summary versions.
                if (addfoot.type == 1) {
                    binding.text.text = "今日还未写计划，赶快去写吧"
                    binding.bt.text = "填写计划"
                } else {
                    binding.text.text = "今日还未写总结，赶快去写吧"
                    binding.bt.text = "填写总结"
                }


                // The host receives the type, the same value that chose the texts above.
                binding.bt.click {
                    click.invoke(addfoot.type)
                }


            }
        }

    }

}
