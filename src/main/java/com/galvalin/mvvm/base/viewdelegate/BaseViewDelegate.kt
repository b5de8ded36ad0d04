/*
 * Open, empty subclass of LifecycleViewDelegate for delegates to extend.
 */
package com.galvalin.mvvm.base.viewdelegate

open class BaseViewDelegate : LifecycleViewDelegate(){
}
