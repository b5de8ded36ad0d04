package com.galvalin.baodao.ui.filerecord.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import c.a.z.c.a_2
import com.gyf.barlibrary.e_2
import com.galvalin.baodao.R
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.onClick
import kotlinx.android.synthetic.main.activity_search_record_file.*
import java.util.concurrent.TimeUnit

class SearchRecordFileActivity : AppCompatActivity() {
    override fun finish() {
        KeyboardUtils.hideKeyboard(this)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_record_file)
        val bar = e_2.a(this)
        bar.c()
        bar.c(true)
        bar.a(true, 0.2f)
        bar.b()
        // Show the clear button only while the search text is not blank
        b.f.a.d.a_2.a(etContent).a(10, TimeUnit.MILLISECONDS).a(a_2.a())
            .b { it.toString() }
            .a {
                if (it.trim().toString() != "") {
                    clear.visibility = View.VISIBLE
                } else {
                    clear.visibility = View.GONE
                }
            }

        clear.onClick {
            etContent.setText("")
        }

        btBack.onClick {
            finish()
        }
        btRight.onClick {
            finish()
        }
        etContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(this)
                val intent = Intent()
                intent.putExtra("key", etContent.text.trim().toString())
                this.setResult(Activity.RESULT_OK, intent);
                finish()
            }
            false
        }

        etContent.requestFocus()
        Handler().postDelayed({
            KeyboardUtils.showKeyboard(this)
        }, 500)
    }
}
