/*
 * Screen for managing a group's members. Its binding, keyboard events and search box feed a
 * GroupManagementViewDelegate, which drives the view model and router. The activity hosts the
 * member chooser and the keyboard and focus helpers that the delegate calls back into.
 */
package com.galvalin.baodao.ui.groupmanagement

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.widget.textChanges
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityGroupManagementBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.chooseperson.ChoosePersonActivity
import com.galvalin.baodao.ui.chooseperson.instans.Config
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.view.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_group_management.*
import org.jetbrains.anko.startActivityForResult
import java.util.concurrent.TimeUnit

class GroupManagementActivity : BaseActivity<ActivityGroupManagementBinding>() {
    override val viewDelegate get() = viewDelegateLazy.value
    override val layoutId get() = R.layout.activity_group_management
    /**
     * Built on first access from the launch intent's "libId", "users" and "myType" extras, with
     * "myType" defaulting to 0. It must therefore not be touched before the intent is set.
     */
    private val viewDelegateLazy = lazy {
        GroupManagementViewDelegate(
            GroupManagementViewModel(
                this,
                GroupRepository(
                    GroupManagementRepository()
                ),
                intent.getStringExtra("libId"),
                intent.getParcelableArrayListExtra("users"),
                intent.getIntExtra("myType", 0)
            ),
            GroupManagementRouter(this),
            CommonLoadingViewModel(this)

        )
    }

    /**
     * The binding needs the delegate before any layout expressions that use it are evaluated.
     */
    override fun initView() {
        binding.viewDelegate = viewDelegate
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .setOnKeyboardListener { visible, _ ->
                if (!visible) {
                    viewDelegate.setLoading(false)
                    viewDelegate.getViewModel().loadDetails()
                }
            }
            .init()
        // Debounce waits for 500 ms of quiet, so quickly typing "abc" filters once, with "abc",
        // rather than three times. It emits off the main thread, hence the switch back before
        // touching the views.
        etSearch.textChanges().debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).map {
                it.toString()
            }
            .subscribe {
                viewDelegate.setGroupName(it)
            }
        // Starts with the search box unfocused and the keyboard hidden.
        clearFocus()
    }

    fun notifyEdit(it: String) {
    }

    fun addPerson(libId: String) {
        // Request code 101 is the one that onActivityResult checks. The chooser starts with an
        // empty id list.
        startActivityForResult<ChoosePersonActivity>(101, "ids" to ArrayList<String>(), "config" to Config(2, libId, ""))
    }

    fun setSelect() {
        Handler().postDelayed({ }, 300)
    }

    fun editFocus(it: Boolean) {
        if (it)
            KeyboardUtils.showKeyboard(etSearch, Utils.getTopActivity())
        else
            KeyboardUtils.hideKeyboard(etSearch, Utils.getTopActivity())
    }

    fun clearFocus() {
        etSearch.clearFocus()
        KeyboardUtils.hideKeyboard(etSearch, Utils.getTopActivity())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from the chooser counts. On it, onExit reports code 2 to this
        // screen's caller and refreshes the members.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            viewDelegate.onExit()
        }
    }
}
