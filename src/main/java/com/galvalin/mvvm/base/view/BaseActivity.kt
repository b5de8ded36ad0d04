/*
 * Base activity that inflates a data-binding layout as its content and registers a view delegate
 * on its lifecycle. On finish it hides the soft keyboard, and on destroy it releases ImmersionBar
 * state for this activity.
 */
package com.galvalin.mvvm.base.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.mvvm.base.viewdelegate.IViewDelegate

abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var binding: B

    private fun initBinding() {
        // setContentView both inflates layoutId and installs it, and setting lifecycleOwner lets
        // LiveData-backed bindings refresh while the activity is active.
        binding = DataBindingUtil
            .setContentView<B>(this, layoutId)
            .apply { lifecycleOwner = this@BaseActivity }
    }

    @get:LayoutRes
    abstract val layoutId: Int
    abstract val viewDelegate: IViewDelegate

    override fun finish() {
        // Hides any open keyboard before closing. A new View stands in when nothing has focus, so
        // a token argument is still passed.
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            (currentFocus ?: View(this)).windowToken,
            0
        )
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before initView runs, because subclasses read the lateinit binding
        // there.
        initBinding()
        lifecycle.addObserver(viewDelegate)
        initView()
    }

    abstract fun initView()

    override fun onDestroy() {
        // Destroys ImmersionBar's state tied to this activity before the superclass teardown.
        ImmersionBar.with(this).destroy()
        super.onDestroy()
    }
}
