/*
 * Hosts the group settings screen: it builds a GroupSettingViewDelegate from a view model fed by
 * the intent's parcelable extra, a router and a loading model, then binds the delegate to the
 * layout. The delegate calls back into the activity to toggle the rename field and to open the
 * notice, member and invite screens. onResume reloads the group details each time the screen comes
 * to the front.
 */
package com.galvalin.baodao.ui.groupmanagement

import android.content.Intent
import android.os.Parcelable
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityGroupSettingBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.chooseperson.ChoosePersonActivity
import com.galvalin.baodao.ui.chooseperson.instans.Config
import com.galvalin.baodao.ui.groupmanagement.groupnotice.GroupNotice
import com.galvalin.baodao.ui.groupmanagement.instans.GroupDetailsRsp
import com.galvalin.baodao.ui.groupmanagement.instans.UserBaseInfoVOS
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_group_setting.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class GroupSettingActivity : BaseActivity<ActivityGroupSettingBinding>() {


    /**
     * Lazy, so the intent extra is read and the view model is built only on first access, once the
     * activity has its intent; later accesses reuse the same delegate.
     */
    private val viewDelegateLazy by lazy {
        GroupSettingViewDelegate(
                GroupSettingViewModel(
                        this,
                        DatumViewModel(DatumRepository()),
                        intent.getParcelableExtra("")
                ),
                GroupSettingRouter(this),
                CommonLoadingViewModel(this)
        )
    }


    override val viewDelegate: GroupSettingViewDelegate get() = viewDelegateLazy

    override val layoutId: Int get() = R.layout.activity_group_setting

    /**
     * True gives the rename field focus and shows the keyboard; false drops the focus and hides
     * the keyboard again.
     */
    fun editFocus(focus: Boolean) {
        if (focus) {
            etNewName.requestFocus()
            // put the cursor behind the trimmed name
            etNewName.setSelection(etNewName.text.toString().trim().toString().length)
            KeyboardUtils.showKeyboard(this)
        } else {
            etNewName.clearFocus()
            KeyboardUtils.hideKeyboard(etNewName, this.application)
        }
    }

    /**
     * With an empty notice, a userType of 0 only gets a prompt dialog, and any other value opens
     * EditGroupNoticeActivity with the group id. A non-empty notice opens GroupNotice with the
     * whole group object, so a notice of "Meeting" skips the userType check entirely.
     */
    fun edit(gp: GroupDetailsRsp, notice: String) {
        if (notice == "") {
            if (gp.userType == 0) {
                PromptDialog.newInstance("只有群主和管理员才可以编辑群公告哟～", "")
                        .show(supportFragmentManager, "err")
            } else {
                startActivity<EditGroupNoticeActivity>("id" to gp.id, "notice" to notice)
            }
        } else {
            startActivity<GroupNotice>("gp" to gp)
        }
    }


    override fun initView() {
        binding.delegate = viewDelegate
        // reset() clears earlier bar settings before this screen's own are applied; keyboardEnable
        // lets the bar library track the keyboard so the listener below can fire.
        ImmersionBar.with(this).apply {
            reset()
            fitsSystemWindows(true)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
            // leave edit mode once the keyboard is hidden
            setOnKeyboardListener { isPopup, _ ->
                if (!isPopup) viewDelegate.setLoading(false)
            }
            init()
        }
    }


    fun addPerson(libId: String) {
        // Request code 101 starts the picker with an empty preselected id list; onActivityResult
        // ignores its result, and onResume reloads the details when the picker closes.
        startActivityForResult<ChoosePersonActivity>(101, "ids" to ArrayList<String>(), "config" to Config(2, libId, ""))
    }

    fun lookPersons(persons: ArrayList<UserBaseInfoVOS>) {
        // Reads the same intent extra twice, cast to GroupRsp, to pass its id and userType along
        // with the current member list.
        startActivityForResult<GroupManagementActivity>(105, "libId" to (intent.getParcelableExtra<Parcelable>("") as GroupRsp).id,
                "users" to persons,
                "myType" to (intent.getParcelableExtra<Parcelable>("") as GroupRsp).userType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result 102 for request 105 is acted on: the code is passed on to this activity's
        // caller and the screen closes. Request 101 with result 102 does nothing here.
        when (resultCode) {
            102 -> {
                when (requestCode) {
                    105 -> {
                        setResult(102)
                        finish()
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // This also runs on the first show, so the details load after initView and again after
        // each return from another screen.
        viewDelegate.viewModel.loadDetails()
    }


}
