/*
 * Runs the team screen and hands its work to a view delegate built from a view model, repository,
 * navigator and loading view model. At startup it binds that delegate to the layout, sets up the
 * status bar and keyboard handling, and sends debounced search text to the delegate. Other code
 * can call it to focus the rename field, open member details or start the add-in-group screen for
 * result 101. When that screen returns OK, the list is refreshed.
 */
package com.galvalin.baodao.ui.team

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.gyf.barlibrary.ImmersionBar
import com.gyf.barlibrary.OnKeyboardListener
import com.jakewharton.rxbinding2.widget.RxTextView
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityTeamBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.team.addingroup.AddInGroupActivity
import com.galvalin.baodao.ui.team.member.TeamMemberActivity
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.base.view.BaseActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

import kotlinx.android.synthetic.main.activity_team.*

import org.jetbrains.anko.internals.AnkoInternals

import java.util.concurrent.TimeUnit

class TeamActivity : BaseActivity<ActivityTeamBinding>() {
    override val layoutId = R.layout.activity_team
    /**
     * The delegate is built when the activity is constructed, and the view model, navigator and
     * loading model each get this activity.
     */
    override val viewDelegate=TeamViewDelegate(TeamViewModel(this, TeamRepository(TeamDataSourceImpl())),
            TeamNavigator(this),
            CommonLoadingViewModel(this)
            )
    override fun initView() {
        // The layout binding reads viewDelegate, so it is set before the other views are wired.
        binding.viewDelegate = viewDelegate
        var mImmersionBar=ImmersionBar.with(this)
        mImmersionBar.reset()
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.keyboardEnable(true)
        // Leave search mode when the keyboard closes while the member list is hidden
        mImmersionBar.setOnKeyboardListener(object  : OnKeyboardListener {
            override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
                if(!isPopup){
                    if(rvManagehome2.visibility == View.GONE){
                        viewDelegate.setSearching(false)
                    }
                }
            }

        });
        // init applies every setting made above, so they are all configured before this call.
        mImmersionBar.init()
        etSearch.setOnEditorActionListener(object  : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    KeyboardUtils.hideKeyboard(this@TeamActivity)
                }
                // Returning false lets the editor's default action handling run after the keyboard
                // is hidden.
                return false
            }
        })
        // A search runs only after 500 ms with no typing, so typing "ab" quickly sends a single
        // search for "ab". observeOn moves the result to the main thread before the clear button's
        // visibility is changed, and that button shows only while the text is not empty.
        RxTextView.textChanges(etSearch).debounce(500,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).map (toStringMapper).subscribe {      viewDelegate.search(it)
            if (it==""){
                clear.visibility=View.GONE
            }else{
                clear.visibility=View.VISIBLE
            }
        }
    }
    /**
     * Turns the CharSequence from textChanges into a String, so the comparison with "" checks
     * content.
     */
    private object toStringMapper : Function<CharSequence, String> {
        override fun apply(charSequence: CharSequence): String {
            return charSequence.toString()
        }

    }
    /**
     * Empties the rename field and disables the right button until clearEditFocus turns it back
     * on.
     */
    fun getEditFocus(){
        etNewName.requestFocus()
        etNewName.setText("")
        btRight.isEnabled=false
    }
    fun  clearEditFocus(){
        etNewName.clearFocus()
        btRight.isEnabled=true
    }
    fun goDetails(id:String){
        AnkoInternals.internalStartActivity(this, TeamMemberActivity::class.java, arrayOf(Pair("id",id)))
    }
    fun addInGroup(id:String){
        // Request code 101 must match the check in onActivityResult.
        AnkoInternals.internalStartActivityForResult(this,AddInGroupActivity::class.java,101, arrayOf(Pair("id",id)))
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the add-in-group screen refreshes the list, and a
        // cancelled return leaves it as it was.
        if (requestCode==101&& resultCode==RESULT_OK){
            viewDelegate.refresh()
        }
    }

}
