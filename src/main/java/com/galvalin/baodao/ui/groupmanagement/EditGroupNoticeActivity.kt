package com.galvalin.baodao.ui.groupmanagement

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import b.g.a.f_2
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.utils.JsonUtils
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.setOnClick
import com.galvalin.baodao.utils.setOnThrottledClick
import com.galvalin.mvvm.ext.observable.bind
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_edit_notice.*

class EditGroupNoticeActivity : AppCompatActivity() {
    override fun finish() {
        KeyboardUtils.hideSoftInput(this)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_notice)
        ImmersionBar.with(this).c().c(true).a(true, 0.2f)
            .b(true)
            .b()
        btBack.setOnClick {
            finish()
        }
        etNotice.setText(intent.getStringExtra("notice"))
        btRight.setOnThrottledClick {
            val notice = etNotice.text.trim().toString()
            submitNotice(notice)
        }
    }

    private fun submitNotice(notice: String) {
        RetrofitFactory.instance
            .addNotice(intent.getStringExtra(""), notice)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .bind(this).subscribe({
                f_2.c(it)
                if (JsonUtils.getValue(it, "status") == 200) {
                    val intent = Intent()
                    intent.putExtra("notice", notice)
                    setResult(101, intent)
                    finish()
                } else if (JsonUtils.getValue(it, "status") == 105) {
                    CacheManager.AppSession.clear()
                }
            }, {
                f_2.c(it.localizedMessage)
                ToastUtils.showToast(Utils.getContext(), "")
            })
    }
}
