/*
 * Tests a cancelled Alipay payment. The test seeds two enabled VIP plans, picks one on the VIP
 * screen and presses Alipay in the "pay" dialog. It expects the 取消支付 toast, one payOrder row for
 * the year plan with paid 0, and the user's vipEndTime still 0.
 */
package com.galvalin.baodao.ui.vip

import android.view.View
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipTest {
    @get:Rule
    val serverRule = ServerRule()

    /**
     * Builds one vipSetting row: dayTime holds the plan's length in days, and enabled is set to 1.
     */
    private fun plan(name: String, price: Double, days: Int) = JsonObject().apply {
        addProperty("name", name); addProperty("price", price); addProperty("dayTime", days); addProperty("enabled", 1)
    }

    @Test
    fun alipayCancelled_leavesVipAsItWas_andSaysSo() {
        val server = serverRule.server
        val user = server.loggedIn()
        server.store.add("vipSetting", plan("月卡", 30.0, 30))
        val year = server.store.add("vipSetting", plan("年卡", 298.0, 365))
        val screen = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val adapter = screen.viewDelegate.viewModel.adapter
        // The test expects four adapter rows from the two plans and takes position 2 to be the
        // year plan; the settingId check on the order confirms that mapping.
        idleUntil { adapter.data.size == 4 }
        // The view argument is null, which works only while the screen's item listener does not
        // use it.
        adapter.onItemClickListener.onItemClick(adapter, null, 2)
        // Calls the adapter's btClick callback with true directly; the test then expects the
        // dialog tagged "pay" to appear, and waits until its view exists before reading the Alipay
        // button from it.
        adapter.btClick!!(true)
        idleUntil { screen.supportFragmentManager.findFragmentByTag("pay")?.view != null }
        val pay = screen.supportFragmentManager.findFragmentByTag("pay") as DialogFragment
        pay.requireDialog().findViewById<View>(R.id.btAlipay).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "取消支付" }
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast())
        val order = server.store.rows("payOrder").single()
        assertEquals(year.get("id").asString, order.get("settingId").asString)
        // paid 0 and the unchanged vipEndTime together show that the cancellation neither marked
        // the order paid nor granted VIP time.
        assertEquals(0, order.get("paid").asInt)
        assertEquals(0L, user.vipEndTime)
    }
}
