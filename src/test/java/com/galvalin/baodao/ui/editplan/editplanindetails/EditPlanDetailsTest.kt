package com.galvalin.baodao.ui.editplan.editplanindetails

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.databinding.ActivityEditPlanDetailsBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.home.instans.PlanRsp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditPlanDetailsTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun editedPlan_goesBackWithItsNewTextAndPriority() {
        serverRule.server.loggedIn()
        val plan = PlanRsp.PlanBean().apply { id = "p1"; content = "拜访王总"; planDay = "2026-12-16" }
        val screen = open(Intent(RuntimeEnvironment.getApplication(), EditPlanDetailsActivity::class.java).putExtra("bean", plan).putExtra("type", 1))
        val binding = DataBindingUtil.getBinding<ActivityEditPlanDetailsBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.nameEdit.setText("拜访王总并送资料")
        binding.frameThree.performClick()
        binding.toolbarTitle.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val edited = shadowOf(screen).resultIntent.getParcelableExtra<PlanRsp.PlanBean>("bean")!!
        assertEquals("拜访王总并送资料", edited.content)
        assertEquals(3, edited.priority)
        assertEquals("p1", edited.id)
    }
}
