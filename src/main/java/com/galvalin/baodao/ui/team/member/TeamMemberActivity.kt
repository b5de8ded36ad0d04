/*
 * Shows one team member's details and hands user actions off to other screens or to system apps.
 * The view delegate is built lazily around a view model that loads the member, and the loaded bean
 * is bound to the layout through refresh. The delegate calls back into this activity through its
 * navigator for sms and call, which each ask for a runtime permission first. goTrajectory and
 * goLog open other screens for the member id.
 */
package com.galvalin.baodao.ui.team.member

import android.Manifest
import android.content.Intent
import android.net.Uri
import io.reactivex.functions.Consumer
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityTeamMemberBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.record.mylog.instans.Person
import com.galvalin.baodao.ui.personlog.WrittenLogActivity
import com.galvalin.baodao.ui.team.member.instans.MemberRps
import com.galvalin.baodao.ui.team.trajectory.TrajectoryActivity
import com.galvalin.baodao.utils.VeDate
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import org.jetbrains.anko.startActivity
import java.util.Date

class TeamMemberActivity : BaseActivity<ActivityTeamMemberBinding>() {
    override val layoutId = R.layout.activity_team_member
    /**
     * Created on first access, when the intent already exists; the launching intent must carry a
     * string "id" extra, which becomes the member id the view model requests.
     */
    override val viewDelegate: TeamMemberViewDelegate by lazy {
        TeamMemberViewDelegate(TeamMemberViewModel(
            this,
            MemberRepository(MemberRemoteDataSource()),
            intent.getStringExtra("id")
        ),
            MemberNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    fun refresh(bean: MemberRps) {
        binding.memberRps = bean
    }

    override fun initView() {
        binding.viewDelegate = viewDelegate
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()

    }

    fun goTrajectory(id: String) {
        startActivity<TrajectoryActivity>("id" to id)
    }

    fun goLog(id: String) {
        val person = Person()
        person.id = id
        // memberRps is lateinit, so this works only after the member load has succeeded; before
        // that the read throws.
        person.name = viewDelegate.viewModel.memberRps.name

        // The log screen opens on today's date, formatted as yyyy-MM-dd.
        startActivity<WrittenLogActivity>("person" to person , "date" to VeDate.getStringDate(Date(), "yyyy-MM-dd"))
    }

    fun sms(phone: String) {
        RxPermissions(this)
            .request(Manifest.permission.SEND_SMS)
            .subscribe(Consumer<Boolean> {
                if (it) {
                    val smsto = Uri.parse("smsto:$phone")
                    // SENDTO with an smsto: URI opens a message composer addressed to the phone
                    // with an empty body; this code sends nothing by itself.
                    val sendIntent = Intent(Intent.ACTION_SENDTO, smsto)
                    sendIntent.putExtra("sms_body", "")
                    startActivity(sendIntent)
                } else {
                    val cusDialogFragment = PromptDialog.newInstance("你已阻止应用发短信的权限,请在'设置'中打开", "是")
                    cusDialogFragment.showDialog(supportFragmentManager,"dialog")
                }
            })
    }

    fun call(phone: String) {
        RxPermissions(this)
            .request(Manifest.permission.CALL_PHONE)
            .subscribe(Consumer<Boolean> {
                if (it) {
                    // ACTION_DIAL only fills the number into the dialer; the user still places the
                    // call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:$phone")
                    intent.data = data
                    startActivity(intent)
                } else {
                    val cusDialogFragment = PromptDialog.newInstance("你已阻止应用拨打电话的权限,请在'设置'中打开", "是")
                    cusDialogFragment.showDialog(supportFragmentManager,"dialog")
                }
            })
    }
}
