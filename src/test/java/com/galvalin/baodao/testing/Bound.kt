package com.galvalin.baodao.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvalin.baodao.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The data binding a screen set as its content. */
fun <B : ViewDataBinding> Activity.bound(): B =
    DataBindingUtil.getBinding<B>(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

/** The first shown text view under [root] whose text is [text], or null. */
fun findText(root: View, text: String): TextView? {
    if (root is TextView && root.isShown && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** Waits for the image check-code dialog (tag "code") and answers it with [code]. */
fun FragmentActivity.answerCheckCode(code: () -> String) {
    var dialog: DialogFragment? = null
    idleUntil { dialog = supportFragmentManager.findFragmentByTag("code") as DialogFragment?; dialog?.view != null }
    dialog!!.requireView().findViewById<EditText>(R.id.etCode).setText(code())
    dialog!!.requireView().findViewById<View>(R.id.popOk).performClick()
}

/** Like [idleUntil], letting the frame clock run too, so views lay out content that came in. */
fun idleDrawn(done: () -> Boolean) =
    idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }
