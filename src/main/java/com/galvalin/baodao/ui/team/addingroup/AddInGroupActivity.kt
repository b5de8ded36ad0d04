/*
 * Lets the user search members while building a group. The delegate is created from a view model
 * given the "id" intent extra and a GroupRepository over RetrofitGroupDataSource, then bound to
 * the layout in initView. Search text reaches the delegate only after setSearch runs, which the
 * delegate triggers through the view model's canSearch callback.
 */
package com.galvalin.baodao.ui.team.addingroup

import android.annotation.SuppressLint
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.jakewharton.rxbinding2.widget.RxTextView
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityAddInGroupBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.base.view.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.activity_add_in_group.*
import java.util.concurrent.TimeUnit

class AddInGroupActivity : BaseActivity<ActivityAddInGroupBinding>() {

    override val layoutId: Int
        get() = R.layout.activity_add_in_group

    /**
     * Lazy because the intent and the activity context are usable only after creation; the first
     * read of viewDelegate in initView builds it.
     */
    private val viewDelegateLazy = lazy {
        AddInGroupViewDelegate(
            AddInGroupViewModel(this, GroupRepository(RetrofitGroupDataSource()), intent.getStringExtra("id")),
            AddInGroupNavigator(this),
            CommonLoadingViewModel(this)
        )
    }
    override val viewDelegate: AddInGroupViewDelegate by viewDelegateLazy

    override fun initView() {
        binding.viewDelegate = viewDelegate
        ImmersionBar.with(this).reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // Hides the keyboard on the search action; returning false leaves the event unconsumed, so
        // default handling still runs.
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->
            if(actionId==EditorInfo.IME_ACTION_SEARCH){
                KeyboardUtils.hideKeyboard(this)
            }
            return@setOnEditorActionListener false
        }

    }
    @SuppressLint("CheckResult")
    fun setSearch(){
        // Waits 500 ms after the last change before filtering, so quickly typing "abc" sends only
        // "abc"; results are delivered on the main thread.
        RxTextView.textChanges(etSearch)
            .debounce(500,TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map (SearchTextMapper)
            .subscribe({viewDelegate.search(it)})
    }

    private object SearchTextMapper : Function<CharSequence, String> {
        override fun apply(text: CharSequence) = text.toString()
    }
}
