/*
 * Default delegate whose lifecycle callbacks all do nothing, so subclasses override only the
 * events they need. Each override is marked @CallSuper so lint warns when a subclass skips the
 * base call.
 */
package com.galvalin.mvvm.base.viewdelegate

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

open class LifecycleViewDelegate : IViewDelegate {
    /**
     * Empty for now; still call super in overrides so that base behaviour added here later is not
     * skipped.
     */
    @CallSuper
    override fun onLifecycleChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    }

    @CallSuper
    override fun onCreate(owner: LifecycleOwner) {
    }

    @CallSuper
    override fun onDestroy(owner: LifecycleOwner) {
    }

    @CallSuper
    override fun onStart(owner: LifecycleOwner) {
    }

    @CallSuper
    override fun onStop(owner: LifecycleOwner) {
    }

    @CallSuper
    override fun onResume(owner: LifecycleOwner) {
    }

    @CallSuper
    override fun onPause(owner: LifecycleOwner) {
    }
}
