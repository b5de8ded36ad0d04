/*
 * Hosts the login screen: it binds a LoginViewDelegate that wires LoginViewModel, LoginNavigator
 * and a loading model together, and sets up the view-only behaviour the delegate does not handle.
 * initView hides the ys view while the soft keyboard is up, loads the banner into bg's background
 * and toggles password visibility. The view model's stored-phone prefill reaches phoneNotify
 * through the navigator. startMain is the exit path the navigator takes after a successful login,
 * replacing the whole task with the main screen.
 */
package com.galvalin.baodao.ui.login

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.barlibrary.ImmersionBar
import com.gyf.barlibrary.OnKeyboardListener
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityLogin2Binding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.findpwd.FindPwdActivity
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.privacyterms.PrivacytermsActivity
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseActivity
import com.galvalin.mvvm.image.ImageLoader
import kotlinx.android.synthetic.main.activity_login_2.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

/**
 *
 * @描述 登录
 */
class LoginActivity : BaseActivity<ActivityLogin2Binding>() {
    override val layoutId: Int
        get() = R.layout.activity_login_2
    // 绑定 Delegate。
    override val viewDelegate = LoginViewDelegate(
            LoginViewModel(this, LoginRepository(LoginRemoteDataSource())),
            LoginNavigator(this),
            CommonLoadingViewModel(this)
    )

    /**
     * Assigns the delegate to the binding first, then configures the status bar, click handlers,
     * banner image and password toggle.
     */
    override fun initView() {
        binding.viewDelegate = viewDelegate
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.reset()
        // These settings and the keyboard listener below take effect when init() is called after
        // them.
        mImmersionBar.keyboardEnable(true)
        mImmersionBar.setOnKeyboardListener(object : OnKeyboardListener {
            override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
                // ys is hidden while the keyboard is showing and shown again when it closes.
                if (isPopup) {
                    ys.visibility = View.GONE
                } else {
                    ys.visibility = View.VISIBLE
                }
            }
        })
        mImmersionBar.init()
        findpwd.click { startActivity<FindPwdActivity>() }
        btBack.click {
            finish()
        }

        // The target's view is bg, so the banner becomes the layout's background, faded in over
        // 300 ms, rather than an image view's content.
        ImageLoader.with(this).asDrawable().load(R.mipmap.xin_login_rectangle_barner).transition(DrawableTransitionOptions.withCrossFade(300)).into(object : CustomViewTarget<ConstraintLayout, Drawable>(bg){
            // Left empty, as is onLoadFailed: when the request is cleared or fails, bg keeps
            // whatever background it already had.
            override fun onResourceCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {

            }

        })

        // Local flag captured by the click listener; false means the text is masked, and each tap
        // flips it and swaps both the eye icon and the transformation method.
        var isVisible = false;
        passstatus.setOnClickListener {
            if (isVisible) {
                passstatus.setImageResource(R.mipmap.xin_login_ic_hideeye1)
                isVisible = false;
                pass.transformationMethod = PasswordTransformationMethod.getInstance();
            } else {
                passstatus.setImageResource(R.mipmap.xin_login_ic_showwords)
                isVisible = true;
                pass.transformationMethod = HideReturnsTransformationMethod.getInstance();
            }
            // Puts the cursor after the last character once the transformation has changed.
            pass.setSelection(pass.text.length)
        }

    }

    /**
     * Reached through LoginNavigator.notifyPhone after the view model prefills a stored phone
     * number; places the cursor at the end of name.
     */
    fun phoneNotify() {
        name.setSelection(name.text.toString().length)
    }

    /**
     * Opens the privacy terms screen; LoginViewDelegate.toPrivacy calls it through the navigator.
     */
    fun yinsi() {
        startActivity<PrivacytermsActivity>()
    }

    companion object {
        // 打开首页并清空任务栈
        fun startMain(activity: FragmentActivity): FragmentActivity {
            // CLEAR_TASK only takes effect together with NEW_TASK: the current task, this login
            // screen included, is cleared and MainActivity becomes its new root. The passed
            // activity is also finished and returned.
            val intent = activity.intentFor<MainActivity>()
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            activity.finish()
            return activity
        }
    }
}
