/*
 * Fragment counterpart of BaseActivity: it inflates layoutId in onCreateView, then binds that view
 * in onViewCreated. The view delegate is registered and initView is called only after binding, so
 * subclasses can use binding from initView onward.
 */
package com.galvalin.mvvm.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.galvalin.mvvm.base.viewdelegate.IViewDelegate

abstract class BaseFragment<B : ViewDataBinding> : Fragment() {
    protected lateinit var binding: B

    private lateinit var rootView: View

    private fun initBinding(view: View) {
        binding = DataBindingUtil.bind<B>(view)!!.apply {
            lifecycleOwner = this@BaseFragment
        }
    }

    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun initView()
    abstract val viewDelegate: IViewDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = LayoutInflater.from(context).inflate(layoutId, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already inflated view instead of inflating again; the !! throws if layoutId is
        // not a data-binding layout.
        initBinding(view)
        // The observer goes on the fragment lifecycle, not the view lifecycle; when added late it
        // is first brought up to the current state, so it still receives ON_CREATE.
        lifecycle.addObserver(viewDelegate)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
