/*
 * Collects a search term and hands it back to the screen that opened this one. Pressing the
 * keyboard's search action returns the trimmed text in the "key" extra with RESULT_OK. The back
 * and right buttons close the screen without setting a result. A debounced text stream shows or
 * hides the clear button, and on creation the field takes focus and the keyboard is shown after a
 * delay.
 */
package com.galvalin.baodao.ui.filerecord.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.click
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_search_record_file.*
import java.util.concurrent.TimeUnit

class SearchRecordFileActivity : AppCompatActivity() {
    /**
     * Every close path in this screen goes through finish, so each one drops the soft keyboard
     * first.
     */
    override fun finish() {
        KeyboardUtils.hideKeyboard(this)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_record_file)
        val bar = ImmersionBar.with(this)
        bar.reset()
        bar.fitsSystemWindows(true)
        bar.statusBarDarkFont(true, 0.2f)
        bar.init()
        // Show the clear button only while the search text is not blank
        RxTextView.textChanges(etContent).debounce(10, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe {
                // Text is trimmed before the check, so input such as "  " counts as blank and
                // hides the clear button.
                if (it.trim().toString() != "") {
                    clear.visibility = View.VISIBLE
                } else {
                    clear.visibility = View.GONE
                }
            }

        clear.click {
            etContent.setText("")
        }

        btBack.click {
            finish()
        }
        btRight.click {
            finish()
        }
        // Only the IME search action is handled; other editor actions fall through untouched.
        etContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(this)
                val intent = Intent()
                // Surrounding whitespace is removed, so "  report " comes back as "report".
                intent.putExtra("key", etContent.text.trim().toString())
                this.setResult(Activity.RESULT_OK, intent);
                finish()
            }
            // Returning false leaves the editor action unconsumed, even after a search result has
            // been set.
            false
        }

        etContent.requestFocus()
        // The keyboard is shown 500 ms after creation rather than straight after the focus request
        // above.
        Handler().postDelayed({
            KeyboardUtils.showKeyboard(this)
        }, 500)
    }
}
