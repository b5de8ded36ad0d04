/*
 * Variant of BaseActivity that hides the status bar with the window fullscreen flag before
 * inflating the bound layout. It registers the view delegate and calls initView in the same order,
 * but has no keyboard hiding on finish and no ImmersionBar cleanup.
 */
package com.galvalin.mvvm.base.view

import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galvalin.mvvm.base.viewdelegate.IViewDelegate

abstract class BaseFullScreenActivity<B : ViewDataBinding> : AppCompatActivity() {


    protected lateinit var binding: B

    private fun initBinding() {
        binding = DataBindingUtil
            .setContentView<B>(this, layoutId)
            .apply { lifecycleOwner = this@BaseFullScreenActivity }
    }

    @get:LayoutRes
    abstract val layoutId: Int
    abstract val viewDelegate: IViewDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window flags are set before setContentView so the first layout pass already uses the
        // full screen.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        initBinding()
        lifecycle.addObserver(viewDelegate)
        initView()
    }

    abstract fun initView()
}
