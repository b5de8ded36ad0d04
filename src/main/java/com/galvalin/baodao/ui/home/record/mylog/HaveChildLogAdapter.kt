/*
 * Binds a mixed list of log-screen rows to five layouts, choosing the layout from each item's view
 * type. Types 1 to 5 map to a header summary (HaveChildLogRsp), a group title, a row of up to four
 * people, a no-team notice and a footer. In each branch, convert casts the item to the class for
 * its type. The header and person rows add visibility rules and click handlers on top of data
 * binding. User actions leave the adapter only through the five lambda properties at the end,
 * which the owner must assign before any of those views is tapped.
 */
package com.galvalin.baodao.ui.home.record.mylog

import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterHavechildlogGroupBinding
import com.galvalin.baodao.databinding.AdapterHavechildlogInfoBinding
import com.galvalin.baodao.databinding.AdapterHavechildlogItemBinding
import com.galvalin.baodao.databinding.AdapterHavechildlogNoteaminfoBinding
import com.galvalin.baodao.databinding.EmptyGbgBinding
import com.galvalin.baodao.ui.home.record.mylog.instans.FootBean
import com.galvalin.baodao.ui.home.record.mylog.instans.GroupTitle
import com.galvalin.baodao.ui.home.record.mylog.instans.HaveChildLogRsp
import com.galvalin.baodao.ui.home.record.mylog.instans.NoTeamBean
import com.galvalin.baodao.ui.home.record.mylog.instans.Person
import com.galvalin.baodao.ui.home.record.mylog.instans.PersonGroup
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.baodao.utils.SpanUtils
import com.galvalin.mvvm.adapter.BaseMQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder
import com.galvalin.mvvm.image.ImageLoader

class HaveChildLogAdapter : BaseMQAdapter<MultiItemEntity>() {

    /**
     * Each id here must match both the item's type and the class cast to in the same branch of
     * convert, or that cast throws ClassCastException.
     */
    init {
        addItemType(1, R.layout.adapter_havechildlog_info)
        addItemType(2, R.layout.adapter_havechildlog_group)
        addItemType(3, R.layout.adapter_havechildlog_item)
        addItemType(4, R.layout.adapter_havechildlog_noteaminfo)
        addItemType(5, R.layout.empty_gbg)
    }

    /**
     * A null holder gives a null view type, which matches no branch, so nothing is bound.
     */
    override fun convert(holder: MVViewHolder<ViewDataBinding>?, bean: MultiItemEntity?) {
        when (holder?.itemViewType) {
            1 -> {
                val binding = holder?.dataViewBinding as AdapterHavechildlogInfoBinding
                val info = bean as HaveChildLogRsp
                binding.setInfo(info)
                binding.executePendingBindings()


                // The unread-comment bar shows only for a non-zero count. For example, a count of
                // 5 shows the bar with text for 5 new comments and the commenter's avatar cropped
                // to a circle.
                if (info.waitReadInfo.waitReadCount == 0) {
                    binding.clInfo.visibility = View.GONE
                } else {
                    binding.clInfo.visibility = View.VISIBLE
                    binding.info.text = "${info.waitReadInfo.waitReadCount}条新评论"
                    ImageLoader.with(binding.statusIcon)
                        .load(info.waitReadInfo.userHeadImg).placeholder(R.drawable.beast_ic_avatar_default_1)
                        .apply(RequestOptions().circleCrop())
                        .into(binding.statusIcon)

                    // A tap forwards to comment and hides the bar at once. A later rebind with a
                    // non-zero count shows it again. Listeners here and below are reattached on
                    // every bind and read the lambda properties at tap time.
                    binding.clInfo.click {
                        comment()
                        binding.clInfo.visibility = View.GONE
                    }
                }

                // The summary depends on info.type: 3 shows both submitted and not-submitted
                // counts, 1 shows only not-submitted and 2 shows only submitted. The
                // setForegroundColor call after each count styles that count. Any other type
                // leaves tvInfo with whatever text it already holds, including text from a
                // recycled view.
                if (info.type == 3) {
                    val spanUtils = SpanUtils()
                    spanUtils.append("今日已提交：")
                    spanUtils.append(info.submitCount.toString())
                    spanUtils.setForegroundColor(Color.parseColor("#3280FF"))
                    spanUtils.append("人　")
                    spanUtils.append("未提交：")
                    spanUtils.append(info.noSubmitCount.toString())
                    spanUtils.setForegroundColor(Color.parseColor("#3280FF"))
                    spanUtils.append("人　")
                    binding.tvInfo.text = spanUtils.create()
                } else if (info.type == 1) {
                    val spanUtils = SpanUtils()
                    spanUtils.append("今日未提交：")
                    spanUtils.append(info.noSubmitCount.toString())
                    spanUtils.setForegroundColor(Color.parseColor("#3280FF"))
                    spanUtils.append("人　")
                    binding.tvInfo.text = spanUtils.create()
                } else if (info.type == 2) {
                    val spanUtils = SpanUtils()
                    spanUtils.append("今日已提交：")
                    spanUtils.append(info.submitCount.toString())
                    spanUtils.setForegroundColor(Color.parseColor("#3280FF"))
                    spanUtils.append("人　")
                    binding.tvInfo.text = spanUtils.create()
                }

                // Filter and share are hidden only when the two counts add up to exactly one, for
                // example 1 submitted and 0 not submitted. A total of 0 or 2 keeps them visible.
                if (info.submitCount + info.noSubmitCount == 1) {
                    binding.btFilter.visibility = View.GONE
                    binding.btShare2.visibility = View.GONE
                } else {
                    binding.btFilter.visibility = View.VISIBLE
                    binding.btShare2.visibility = View.VISIBLE
                }

                //筛选
                binding.btFilter.click {
                    filter()
                }
                //分享
                binding.btShare2.click {
                    share()
                }
            }
            2 -> {
                val binding = holder?.dataViewBinding as AdapterHavechildlogGroupBinding

                // A group title needs only its data binding, with no extra view logic.
                val group = bean as GroupTitle
                binding.group = group
                binding.executePendingBindings()
            }

            3 -> {

                val binding = holder?.dataViewBinding as AdapterHavechildlogItemBinding

                val group = bean as PersonGroup
                binding.group = group
                binding.executePendingBindings()

                // Each of the four person slots is shown only when the list reaches that index.
                // For example, a list of 2 shows slots 1 and 2 and hides 3 and 4, and an empty
                // list hides all four.
                binding.clPerson1.visibility =
                    if (group.list.size >= 1) View.VISIBLE else View.GONE

                binding.clPerson2.visibility =
                    if (group.list.size >= 2) View.VISIBLE else View.GONE

                binding.clPerson3.visibility =
                    if (group.list.size >= 3) View.VISIBLE else View.GONE

                binding.clPerson4.visibility =
                    if (group.list.size >= 4) View.VISIBLE else View.GONE

                // These fixed indices are reached only through visible slots, because a view set
                // to GONE receives no taps. Showing a slot without a matching list entry would
                // throw IndexOutOfBoundsException on tap.
                binding.clPerson1.click {
                    click(group.list[0])
                }
                binding.clPerson2.click {
                    click(group.list[1])
                }
                binding.clPerson3.click {
                    click(group.list[2])
                }
                binding.clPerson4.click {
                    click(group.list[3])
                }

                // The slots are filled in a nested chain, so slot n is bound only when every slot
                // before it exists. Hidden slots keep any earlier text and images from a recycled
                // view.
                if (group.list.size >= 1) {
                    // Names of up to three characters show in full, and longer ones are cut to the
                    // first two plus an ellipsis. For example, a five-character name shows two
                    // characters and "...". An empty name takes the first branch, so substring
                    // only ever runs on names of four or more characters.
                    binding.tvName1.text = if (group.list[0].name.length <= 3) {
                        group.list[0].name
                    } else {
                        group.list[0].name.substring(0, 2) + "..."
                    }

                    // The status icon appears only for people whose isWrite flag is true.
                    binding.ivStatus1.visibility = if (group.list[0].isWrite) View.VISIBLE else View.GONE

                    // Each avatar shows the placeholder until its image arrives, then is cropped
                    // to a circle.
                    ImageLoader.with(Utils.getContext())
                        .load(group.list[0].headImg).placeholder(R.drawable.beast_ic_avatar_default_1)
                        .apply(RequestOptions().circleCrop())
                        .into(binding.ivHead1)

                    if (group.list.size >= 2) {
                        binding.tvName2.text = if (group.list[1].name.length <= 3) {
                            group.list[1].name
                        } else {
                            group.list[1].name.substring(0, 2) + "..."
                        }

                        binding.ivStatus2.visibility = if (group.list[1].isWrite) View.VISIBLE else View.GONE

                        ImageLoader.with(Utils.getContext())
                            .load(group.list[1].headImg).placeholder(R.drawable.beast_ic_avatar_default_1)
                            .apply(RequestOptions().circleCrop())
                            .into(binding.ivHead2)

                        if (group.list.size >= 3) {
                            binding.tvName3.text = if (group.list[2].name.length <= 3) {
                                group.list[2].name
                            } else {
                                group.list[2].name.substring(0, 2) + "..."
                            }

                            binding.ivStatus3.visibility = if (group.list[2].isWrite) View.VISIBLE else View.GONE

                            ImageLoader.with(Utils.getContext())
                                .load(group.list[2].headImg).placeholder(R.drawable.beast_ic_avatar_default_1)
                                .apply(RequestOptions().circleCrop())
                                .into(binding.ivHead3)

                            // The fourth slot is the last one, so list entries past index 3 are
                            // never displayed.
                            if (group.list.size >= 4) {
                                binding.tvName4.text = if (group.list[3].name.length <= 3) {
                                    group.list[3].name
                                } else {
                                    group.list[3].name.substring(0, 2) + "..."
                                }

                                binding.ivStatus4.visibility = if (group.list[3].isWrite) View.VISIBLE else View.GONE

                                ImageLoader.with(Utils.getContext())
                                    .load(group.list[3].headImg).placeholder(R.drawable.beast_ic_avatar_default_1)
                                    .apply(RequestOptions().circleCrop())
                                    .into(binding.ivHead4)
                            }
                        }
                    }
                }
            }
            4 -> {
                val binding = holder?.dataViewBinding as AdapterHavechildlogNoteaminfoBinding
                // In the no-team row, only the label takes taps, and they go to shareApp.
                binding.team = bean as NoTeamBean
                binding.executePendingBindings()

                //分享
                binding.label.click {
                    shareApp()
                }
            }
            5 -> {
                val binding = holder?.dataViewBinding as EmptyGbgBinding
                // Footer rows carry a FootBean, and the empty_gbg layout's binding does all of
                // their rendering.
                val group = bean as FootBean
                binding.footBean = group
                binding.executePendingBindings()
            }
        }
    }

    /**
     * These callbacks are set by the owner and read only inside click handlers. An unassigned one
     * therefore throws UninitializedPropertyAccessException at the first tap on its view, not
     * during binding.
     */
    lateinit var filter: () -> Unit
    lateinit var share: () -> Unit
    lateinit var comment: () -> Unit
    lateinit var shareApp: () -> Unit
    /**
     * Receives the Person for the tapped slot in a person row.
     */
    lateinit var click: (Person) -> Unit
}
