/*
 * Shows the message list screen and turns a tapped notice into navigation. The lazily built view
 * delegate links a MessageViewModel, fed by MessageRepository over MessageRemoteApi, with a
 * navigator and a loading model, and initView hands it to the data binding. go routes by notice
 * type only when linkUrl is empty, reading its targets from typeId. personDetails opens customer
 * details under request code 977, and onActivityResult reloads the data when that screen returns
 * RESULT_OK.
 */
package com.galvalin.baodao.ui.message

import android.content.Intent
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityMessageBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.customer.customerdetails.CustomerDetailsActivity
import com.galvalin.baodao.ui.customer.receivecus.ReceiveCusActivity
import com.galvalin.baodao.ui.filerecord.recorddetails.FileRecordDetailsActivity
import com.galvalin.baodao.ui.folder.FolderActivity
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.ui.home.instans.LineData
import com.galvalin.baodao.ui.home.record.mylog.instans.Person
import com.galvalin.baodao.ui.login.instans.TransferOrder
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.message.instans.Notice
import com.galvalin.baodao.ui.personlog.WrittenLogActivity
import com.galvalin.baodao.ui.planinday.PlanInDayActivity
import com.galvalin.baodao.ui.systemsettings.SystemSettingsActivity
import com.galvalin.baodao.ui.team.TeamActivity
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.mvvm.base.view.BaseActivity
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.activity_message.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class MessageActivity : BaseActivity<ActivityMessageBinding>() {

    var startLeft: Int = 0

    /**
     * Built on first access, so the activity is already fully constructed when it is passed into
     * the view model, navigator and loading model.
     */
    override val viewDelegate: MessageViewDelegate by lazy {
        MessageViewDelegate(
            MessageViewModel(this, MessageRepository(MessageRemoteApi())),
            MessageNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override val layoutId: Int = R.layout.activity_message

    /**
     * Parsed from the JSON stored under the "user" key on first access; only the personal-log
     * branch of go reads it.
     */
    val user: UserRsp by lazy { GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java) }

    var isFirst: Boolean = true

    fun go(notice: Notice) {
        // Notices with a non-empty link, and any type not listed below, fall through without any
        // action.
        if (notice.linkUrl == "") {
            when (notice.type) {
                4 -> {
                    // Types 4 and 15 open the same screen with type 2, passing typeId as the date
                    // extra.
                    startActivity<Main2Activity>("type" to 2, "date" to notice.typeId)
                }
                2 -> {
                    viewDelegate.viewModel.showBirthdays()
                }

                15 -> {
                    startActivity<Main2Activity>("type" to 2, "date" to notice.typeId)
                }

                13 -> {
                    startActivity<Main2Activity>("type" to 4, "date" to notice.typeId)
                }

                14 -> {
                    val intent = Intent(this, PlanInDayActivity::class.java)
                    intent.putExtra("date", notice.typeId)
                    startActivity(intent)
                }

                //返回上一页
                17 -> {
                    // Finishing with result code 802 lets the calling screen tell this case apart
                    // from a plain back press, which returns RESULT_CANCELED.
                    setResult(802)
                    finish()
                }

                24 ->{
                    startActivity<ReceiveCusActivity>("od" to TransferOrder().apply { this.transferOrderId = notice.typeId })
                }

                //个人日志
                22 -> {
                    // The signed-in user's own log, so id and name come from the stored user
                    // rather than from the notice.
                    val person = Person(id = user.id, name = user.name)
                    startActivity<WrittenLogActivity>("person" to person, "date" to notice.typeId)
                }
                //typeId 格式为 "id#date"
                19, 26 -> {
                    // A typeId of "abc#xyz" yields person id abc and date extra xyz; only the id
                    // is set on the person.
                    val person = Person(id = notice.typeId.split("#").get(0))
                    startActivity<WrittenLogActivity>(
                        "person" to person,
                        "date" to notice.typeId.split("#").get(1)
                    )
                }
                //团队
                12 -> {
                    startActivity(Intent(this, TeamActivity::class.java))
                }
                18 -> {
                    startActivityForResult<FileRecordDetailsActivity>(101, "id" to notice.typeId)
                }
                20,21 -> {
                    var rsp = GroupRsp()
                    // typeId is either "id" or "id#name": "g1#Sales" gives id g1 and name Sales,
                    // while "g1" leaves the name unset. The folder opens with type 2 under request
                    // code 456.
                    rsp.id = notice.typeId.split("#").get(0)
                    if (notice.typeId.split("#").size == 2) {
                        rsp.name = notice.typeId.split("#").get(1)
                    }
                    startActivityForResult<FolderActivity>(456, "type" to 2, "data" to rsp)
                }
            }
        }
    }

    fun personDetails(id: String, name: String) {
        startActivityForResult<CustomerDetailsActivity>(977, "id" to id, "name" to name)
    }

    fun goSetting() {
        startActivity<SystemSettingsActivity>()
    }

    override fun initView() {

        binding.viewDelegate = viewDelegate

        // Reset clears earlier bar settings before content is fitted below the status bar and
        // status text turns dark; init applies them, so it must come last.
        ImmersionBar.with(this).let {
            it.reset()
            it.fitsSystemWindows(true)
            it.statusBarDarkFont(true, 0.2f)
            it.init()
        }
    }

    fun loadMoreFinish(){
        // Ends the load-more indicator of the refresh layout in activity_message.
        refreshLayout.finishLoadMore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            // Only the customer details request is handled: a RESULT_OK return reloads the home
            // data, and all other codes and results are ignored.
            977 ->
            if(resultCode == RESULT_OK){
                viewDelegate.viewModel.loadHomeData()
            }
        }
    }

    fun setLineData(lineData: LineData) {
    }
}
