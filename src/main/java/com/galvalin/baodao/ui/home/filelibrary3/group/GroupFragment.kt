/*
 * Hosts the group list page, whose view delegate is built with a view model, a navigator and a
 * loading model, each tied to this fragment. On every resume it reloads the teams and writes the
 * returned unread count onto the second tab of the file library header, reached through
 * MainActivity. Adding team material goes through a VIP check read from the stored user, and a
 * successful add reloads the list.
 */
package com.galvalin.baodao.ui.home.filelibrary3.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.orhanobut.logger.Logger
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.FragmentGroupBinding
import com.galvalin.baodao.dialog.SomePicDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.addteamdatum.AddTeamDatumActivity
import com.galvalin.baodao.ui.folder.FolderActivity
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.ui.home.instans.TabTitleRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.mvvm.base.view.BaseFragment
import com.tencent.mmkv.MMKV
import org.jetbrains.anko.support.v4.startActivityForResult

class GroupFragment:BaseFragment<FragmentGroupBinding>() {
    companion object {
        fun newInstance():GroupFragment {
            val groupFragment = GroupFragment()
            groupFragment.arguments = Bundle()
            return groupFragment
        }
    }
    override val layoutId = R.layout.fragment_group
    override val viewDelegate:GroupViewDelegate =
        GroupViewDelegate(
            GroupViewModel(
                this,
                GroupRepository(
                    GroupRepositoryImpl()
                ),
                this
            ),
            GroupNavigator(this),
            CommonLoadingViewModel(this)
        )

    fun startFolderActivity(group: GroupRsp) {
        // Request code 456 carries type 2 and the chosen group as extras; this class's
        // onActivityResult does not act on 456.
        startActivityForResult<FolderActivity>(456,"type" to 2,"data" to group)
    }

    override fun initView() {
        binding.viewDelegate = viewDelegate
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun addTeamDatum() {
        // Parses the JSON stored under the user key in the default MMKV; isVip must equal 1 to
        // open the add screen with request 104.
        if (GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"),UserRsp::class.java).isVip  ==1){
            startActivityForResult<AddTeamDatumActivity>(104)
        }else{
            // Non-VIP users get a picture dialog whose VIP callback opens the VIP screen with
            // request 102.
            SomePicDialog.newInstance(R.mipmap.iv_ai_library)
                .setVipCallback {
                    startActivityForResult<VipActivity>(102)
                }
                .setDismissCallback {}
                .show(activity!!.supportFragmentManager,"vip")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful 104 result reloads the teams, using a callback that ignores the unread
        // count.
        if (requestCode == 104 && resultCode == Activity.RESULT_OK){
            viewDelegate.viewModel.loadTeams {  }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d("$hidden")
    }


    override fun onResume() {
        super.onResume()
        // Index 1 is the tab paired with groupFragment in FileLibaryViewModel. Any exception from
        // the casts or the lookup is caught, which leaves the tab unchanged.
        viewDelegate.viewModel.loadTeams { needReadCount ->
            try {
                (((activity as MainActivity).viewDelegate.viewModel.fileLibaryFragment.viewDelegate.viewModel.tabAdapter.data[1]) as TabTitleRsp).needReadCount = needReadCount
                ((activity as MainActivity).viewDelegate.viewModel.fileLibaryFragment.viewDelegate.viewModel.tabAdapter.notifyDataSetChanged())
            }catch (e:Exception){}
        }
    }

}
