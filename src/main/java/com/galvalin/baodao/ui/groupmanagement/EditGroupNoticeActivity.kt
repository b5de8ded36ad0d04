/*
 * Lets the user edit a group notice and submit it for the group given by the "id" extra. The text
 * box starts with the "notice" extra. The request runs on an IO thread, and its response is
 * handled on the main thread, bound to this activity's lifecycle. Only a 200 status returns the
 * trimmed text under result code 101 and closes the screen. A 105 status clears the session.
 */
package com.galvalin.baodao.ui.groupmanagement

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_edit_notice.*

class EditGroupNoticeActivity : AppCompatActivity() {
    // Hides the keyboard before closing, so it goes away on every exit path: the back button, a
    // successful submit, or a system finish.
    override fun finish() {
        KeyboardUtils.hideKeyboard(this)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_notice)
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .init()
        btBack.click {
            finish()
        }
        etNotice.setText(intent.getStringExtra("notice"))
        btRight.click {
            // Leading and trailing whitespace is removed, and an empty result is still submitted.
            val notice = etNotice.text.trim().toString()
            submitNotice(notice)
        }
    }

    private fun submitNotice(notice: String) {
        RetrofitFactory.instance
            .addNotice(intent.getStringExtra("id"), notice)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this).subscribe({
                Logger.d(it)
                // Statuses other than 200 and 105 leave the screen open with no feedback.
                if (JSONUtils.getInt(it, "status") == 200) {
                    val intent = Intent()
                    intent.putExtra("notice", notice)
                    // The caller reads the new text from the "notice" extra of this result.
                    setResult(101, intent)
                    finish()
                } else if (JSONUtils.getInt(it, "status") == 105) {
                    CacheManager.AppSession.clear()
                }
            }, {
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "")
            })
    }
}
