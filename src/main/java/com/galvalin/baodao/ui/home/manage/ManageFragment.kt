/*
 * Hosts the manage tab and turns a tapped menu title into an activity launch. Taps travel from the
 * adapter through the view model's buttonClick and the delegate to ManageNavigator, which calls
 * onMenuClick here. The invite entry depends on adRspList, which the view model fills only after
 * the banner request answers with status 200.
 */
package com.galvalin.baodao.ui.home.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.orhanobut.logger.Logger
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.FragmentManageBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.customer.customerlist.CustomerActivity
import com.galvalin.baodao.ui.filepreview.FilePreviewActivity
import com.galvalin.baodao.ui.invite.InviteActivity
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.report.reporthome.ReportActivity
import com.galvalin.baodao.ui.team.TeamActivity
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.baodao.utils.VeDate
import com.galvalin.mvvm.base.view.BaseFragment
import org.jetbrains.anko.startActivity
import java.util.Date

class ManageFragment : BaseFragment<FragmentManageBinding>() {

    override val layoutId: Int = R.layout.fragment_manage

    /**
     * Built at field initialisation, so the view model registers with this fragment's lifecycle
     * before onCreate runs; the navigator keeps this fragment so it can call back into
     * onMenuClick.
     */
    override val viewDelegate: ManageViewDelegate = ManageViewDelegate(
        ManageViewModel(
            this,
            ManageRepository(ManageRemoteDataSource())
        ),
        ManageNavigator(this),
        CommonLoadingViewModel(this)
    )

    companion object {
        fun newInstance(): ManageFragment {
            // The Bundle stays empty; nothing in this class reads arguments.
            val args = Bundle()
            val fragment = ManageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun onMenuClick(title: String) {
        Logger.d(title)

        // Titles are matched as exact strings, most of them the same literals
        // ManageViewModel.loadMenu gives its items, and a title matching no branch does nothing.
        // Main2Activity gets a different type value for each of its three entries, and the summary
        // entry also passes today's date as yyyy-MM-dd.
        when (title) {
            "分析报表" -> requireActivity().startActivity<ReportActivity>()
            "团队管理" -> requireActivity().startActivity<TeamActivity>()
            "客户管理" -> requireActivity().startActivity<CustomerActivity>("type" to 1)
            "团队日志" -> requireActivity().startActivity<Main2Activity>("type" to 3)
            "计划" -> requireActivity().startActivity<Main2Activity>("type" to 1)
            "总结" -> requireActivity().startActivity<Main2Activity>(
                "type" to 2,
                "date" to VeDate.getStringDate(Date(), "yyyy-MM-dd")
            )
            "邀请" ->{
                // Only the first ad picks the target; with an empty list, before a banner response
                // or after a failed one, the tap is ignored, as is any linkType other than 1, 2 or
                // 3.
                if(viewDelegate.viewModel.adRspList.size!=0){
                    if (viewDelegate.viewModel.adRspList[0].linkType == 3) {//邀请页面
                        startActivity(Intent(context, InviteActivity::class.java))
                    } else if (viewDelegate.viewModel.adRspList[0].linkType == 2) {//VIP页面
                        startActivity(Intent(context, VipActivity::class.java))
                    } else if (viewDelegate.viewModel.adRspList[0].linkType == 1) {//显示文件
                        val bundle = Intent(context, FilePreviewActivity::class.java)
                        // For a file link, linkVal becomes the url to open and the ad's name the
                        // title.
                        bundle.putExtra("url", viewDelegate.viewModel.adRspList[0].linkVal)
                        bundle.putExtra("text", "")
                        bundle.putExtra(
                            "title",
                            viewDelegate.viewModel.adRspList[0].name
                        )
                        bundle.putExtra("type", "notitle")
                        startActivity(bundle)
                    }
                }

            }
        }
    }

    override fun initView() {
        // Only binds the delegate; the menu stays empty until reload runs loadMenu.
        binding.viewDelegate = viewDelegate
    }

    /**
     * Each call rebuilds the whole menu and fetches the banner and daily-write data again.
     */
    fun reload() {
        viewDelegate.loadMenu()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
