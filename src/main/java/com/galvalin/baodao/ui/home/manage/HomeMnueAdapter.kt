/*
 * Binds a list of HomeMenuBean items to row layouts keyed by integer view type, and reports taps
 * as text labels through the single click callback. convert switches on the holder's view type,
 * casts the holder's data binding to the matching generated binding class, assigns the bean and
 * sets up tap listeners. Type 3 treats the bean as a UserBean, loads fixed drawables with a
 * cross-fade, picks a VIP badge from the cached user, and sizes a storage bar by used over total
 * space. The user field is parsed once, when the adapter is built, from the JSON stored under
 * "user" in the default MMKV instance, so later changes to that stored value are not seen unless
 * the field is reassigned.
 */
package com.galvalin.baodao.ui.home.manage

import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.orhanobut.logger.Logger
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterManageAdBinding
import com.galvalin.baodao.databinding.AdapterManageButtomBinding
import com.galvalin.baodao.databinding.AdapterMineButtons2Binding
import com.galvalin.baodao.databinding.AdapterMineButtons3Binding
import com.galvalin.baodao.databinding.AdapterMineButtonsBinding
import com.galvalin.baodao.databinding.AdapterMineInfoBinding
import com.galvalin.baodao.ui.home.instans.HomeMenuBean
import com.galvalin.baodao.ui.home.instans.UserBean
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseMQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder
import com.galvalin.mvvm.image.ImageLoader
import com.tencent.mmkv.MMKV

class HomeMnueAdapter : BaseMQAdapter<HomeMenuBean>() {
    /**
     * Only vipEndTime from this object is used, to choose the badge in type 3 rows.
     */
    var user: UserRsp = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"),
        UserRsp::class.java)

    /**
     * convert switches on these same numbers. Type 6 has a layout but no branch there, so its rows
     * are inflated and never bound.
     */
    init {
        addItemType(1, R.layout.adapter_manage_ad)
        addItemType(2, R.layout.adapter_manage_buttom)
        addItemType(3, R.layout.adapter_mine_info)
        addItemType(4, R.layout.adapter_mine_buttons)
        addItemType(5, R.layout.adapter_mine_buttons2)
        addItemType(7, R.layout.adapter_mine_buttons3)
        addItemType(6, R.layout.adapter_mine_divider)
    }

    override fun convert(holder: MVViewHolder<ViewDataBinding>?, b: HomeMenuBean?) {
        when (holder?.itemViewType) {
            1 -> {
                // The cast relies on the layout registered for type 1 producing this binding
                // class. Any mismatch throws ClassCastException.
                val binding=holder?.dataViewBinding as AdapterManageAdBinding
                binding.homeMenuBean=b
                // The image is requested only when imgUrl is not the empty string, and it is
                // clipped with 30-pixel rounded corners.
                if (b?.imgUrl!=""){
                    ImageLoader.with(Utils.getContext())
                        .load(b?.imgUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                        .into(binding.IvAd)
                }
                            // Tapping the ad reports a fixed label instead of the bean's title.
                            binding.IvAd.click {
                                click?.invoke("邀请")
                            }

            }
            2 -> {
                val binding = holder?.dataViewBinding as AdapterManageButtomBinding
                binding.menu = b
                // The button rows in types 2, 4, 5 and 7 report the bean's title, so the receiver
                // tells menu items apart by their title text.
                binding.container.click {
                    click?.invoke(b?.title.toString())
                }
            }
            3 -> {
                val binding = holder?.dataViewBinding as AdapterMineInfoBinding
                // A type 3 item that is not a UserBean throws here. executePendingBindings applies
                // the bound values right away instead of waiting for the next frame.
                binding.userBean = b as UserBean
                binding.executePendingBindings()
                ImageLoader.with(Utils.getContext())
                        .load(R.drawable.ic_mine_info_1)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(binding.iconFirst)
                ImageLoader.with(Utils.getContext())
                        .load(R.drawable.ic_mine_info_2)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(binding.iconSecond)
                ImageLoader.with(Utils.getContext())
                        .load(R.drawable.ic_mine_info_3)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(binding.iconThird)
                 ImageLoader.with(Utils.getContext())
                    .load(R.drawable.ic_mine_info_4)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(binding.iconFourth)
                ImageLoader.with(Utils.getContext())
                        .load(R.drawable.ic_mine_edit_profile)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(binding.editProfileIcon)

                // A vipEndTime of zero selects one badge drawable, and any other value selects the
                // other. Both are given as raw resource ids.
                if(user.vipEndTime==0L)
                {
                    ImageLoader.with(Utils.getContext())
                        .load(2131231162)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(binding.vipBadge)
                }else
                {
                    ImageLoader.with(Utils.getContext())
                        .load(2131231175)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(binding.vipBadge)
                }

                // Each tap target in the info row reports its own fixed label through click, and
                // the receiver dispatches on that text.
                binding.editProfileIcon.click {
                    click?.invoke("编辑资料")
                }
                binding.avatar.click {
                    click?.invoke("修改头像")
                }
                binding.spaceText.click {
                    click?.invoke("空间续费")
                }
                binding.editUpgradeText.click {
                    click?.invoke("修改上级")
                }
                binding.editTrainerText.click {
                    click?.invoke("修改组训老师")
                }
                binding.iconThird.click {
                    click?.invoke("会员")
                }
                binding.vipExplainIcon.click {
                    click?.invoke("直属上级说明")

                }
                binding.trainerExplainIcon.click {
                    click?.invoke("组训老师说明")
                }
                // Scale the used-space bar by the used/total ratio, capped at full width
                if(b.totalSize.toLong()==0.toLong())
                {

                }else{
                    // When totalSize is zero neither branch runs, so the bar keeps its previous
                    // width. Usage above the total clamps the bar to the full dimension width.
                    if(b.useSize>b.totalSize)
                    {
                        val params = binding.bgSize2.layoutParams as LinearLayout.LayoutParams
                        params.width=1*Utils.getContext().resources.getDimensionPixelSize(R.dimen.mine_storage_bar)
                        binding.bgSize2.layoutParams = params
                    }else{
                        val params = binding.bgSize2.layoutParams as LinearLayout.LayoutParams
                        // The percentage is computed in integer steps. With useSize 30, totalSize
                        // 120 and a 200 px dimension, 30*100/120 gives 25, and 25*200/100 gives 50
                        // px. With useSize 1 and totalSize 300 the percentage truncates to 0, so
                        // the bar gets zero width.
                        params.width=b.useSize*100/b.totalSize*Utils.getContext().resources.getDimensionPixelSize(R.dimen.mine_storage_bar)/100
                        Logger.d((b.useSize*100/b.totalSize).toString())
                        binding.bgSize2.layoutParams = params
                    }

                }
            }
            4 -> {
                val binding = holder?.dataViewBinding as AdapterMineButtonsBinding
                binding.menuItem = b
                binding.executePendingBindings()
                binding.container.click {
                    click?.invoke(b?.title.toString())
                }

            }
            5 -> {
                val binding = holder?.dataViewBinding as AdapterMineButtons2Binding
                binding.menu = b
                binding.container.click {
                    click?.invoke(b?.title.toString())
                }


            }
            7 -> {
                val binding = holder?.dataViewBinding as AdapterMineButtons3Binding
                binding.menuItem = b
                binding.container.click {
                    click?.invoke(b?.title.toString())
                }
            }
        }

    }
    /**
     * The owner sets this callback. While it is null, every listener's ?.invoke does nothing, so
     * taps are ignored.
     */
    var click: ((String) -> Unit)? = null

}
