/*
 * Displays a group's notice, its author's avatar and name, and a time, all taken from the
 * GroupDetailsRsp passed as the "gp" extra. Unless userType is 0, the right button opens
 * EditGroupNoticeActivity with request code 101. A returned result code 101 replaces the notice
 * text, writes it back into group, and shows the current user from MMKV as the author.
 */
package com.galvalin.baodao.ui.groupmanagement.groupnotice

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.request.RequestOptions
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.ui.groupmanagement.EditGroupNoticeActivity
import com.galvalin.baodao.ui.groupmanagement.instans.GroupDetailsRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.image.ImageLoader
import com.tencent.mmkv.MMKV
import org.jetbrains.anko.startActivityForResult
import java.util.Date

class GroupNotice : AppCompatActivity() {

    /**
     * Null when the "gp" extra is absent; every read below uses ?. so the views then receive null
     * values.
     */
    var group: GroupDetailsRsp? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101, the one used by the edit button, combined with result code 101 is
        // handled.
        if (requestCode == 101 && resultCode == 101) {
            findViewById<TextView>(R.id.content).text = data!!.getStringExtra("notice")
            // Keeping group in step means the next edit click passes the new text as "notice".
            group?.notice = data.getStringExtra("notice")

            // shows the current time instead of the stored notice time
            findViewById<TextView>(R.id.tvSize).text = VeDate.getStringDate(group?.noticeTime?.let { Date() }, "yyyy.MM.dd HH:mm")

            // Reads the current user stored as JSON under key "user" in the default MMKV and
            // parses it into UserRsp, so the avatar and name switch to that user.
            val user = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)

            ImageLoader.with(this).load(user.headImg).placeholder(R.drawable.rc).apply(RequestOptions().circleCrop()).into(findViewById<ImageView>(R.id.ivHead))
            findViewById<TitleTextView>(R.id.name).text = user.name
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_notice)
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.reset()
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarDarkFont(true, 0.2f)
        mImmersionBar.keyboardEnable(true)
        mImmersionBar.init()
        group = intent.getParcelableExtra("gp")
        findViewById<ImageView>(R.id.btBack).click { finish() }
        ImageLoader.with(this).load(group?.noticeUserHeadImg).placeholder(R.drawable.rc).apply(RequestOptions().circleCrop()).into(findViewById<ImageView>(R.id.ivHead))
        findViewById<TitleTextView>(R.id.name).text = group?.noticeUserName
        // Wraps noticeTime in a Date and formats it as yyyy.MM.dd HH:mm; with no group, null is
        // passed to VeDate.
        findViewById<TextView>(R.id.tvSize).text = VeDate.getStringDate(group?.run { Date(noticeTime) }, "yyyy.MM.dd HH:mm")
        findViewById<TextView>(R.id.content).text = group?.notice

        // A userType of 0 hides the edit button; its click handler is still attached below but
        // cannot be reached while the button is GONE.
        if (group?.userType == 0) {
            findViewById<TitleTextView>(R.id.btRight).visibility = View.GONE
        }

        findViewById<TitleTextView>(R.id.btRight)
            .click {
                val s = group?.notice
                startActivityForResult<EditGroupNoticeActivity>(101, "id" to group?.id, "notice" to s)
            }
    }


}
