package com.galvalin.baodao.testing

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galvalin.baodao.databinding.ActivityChoosePersonBinding
import com.galvalin.baodao.ui.chooseperson.ChoosePersonActivity
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.myfilechoose.MyFileChooseActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/**
 * Opens the person picker the app started ([choose]) and, as a user does, unfolds 我的团队, ticks its
 * first two people and confirms; what the picker answers.
 */
fun pickTwoPeople(choose: Intent): Intent {
    assertEquals(ChoosePersonActivity::class.java.name, choose.component!!.className)
    val screen = open(choose)
    val binding = screen.bound<ActivityChoosePersonBinding>()
    val people = binding.recyclerView
    idleUntil { people.childCount > 0 }
    people.getChildAt(0).performClick()
    tickUntil { people.childCount >= 3 }
    people.getChildAt(1).performClick()
    people.getChildAt(2).performClick()
    binding.titleView.performClick()
    return shadowOf(screen).resultIntent
}

/** Hands [screen] what the picker it started answers after two people are ticked; the records the server then adds for them. */
fun ServerRule.forwardedToTwo(screen: Activity, choose: Intent): List<JsonObject> {
    val before = server.store.rows("case").size
    shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, pickTwoPeople(choose))
    fun received() = server.store.rows("case").drop(before).filter { it["sendType"].asInt == 1 }
    idleUntil { received().size == 2 }
    return received()
}

/**
 * In [screen]'s file-source options (tag "file"), chooses 从我的资料选取, taps my first library file in the
 * chooser the app started and hands [screen] its answer.
 */
fun pickFromMyLibrary(screen: FragmentActivity) {
    idleUntil { screen.supportFragmentManager.findFragmentByTag("file")?.view != null }
    findText(screen.supportFragmentManager.findFragmentByTag("file")!!.requireView(), "从我的资料选取")!!.performClick()
    val pick = nextStartedIntent()
    val chooser = open(pick) as MyFileChooseActivity
    val files = chooser.viewDelegate.viewModel.fileAdapter
    idleUntil { files.data.any { it is File } }
    listShowing(chooser.window.decorView, files).getChildAt(files.data.indexOfFirst { it is File }).performClick()
    shadowOf(screen).receiveResult(pick, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
}
