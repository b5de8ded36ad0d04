/*
 * Drives WrittenLogActivity, one person's log for today, against the test server. A leader
 * comments on a member's day with text, a GIF, pictures or voice, and each comment must land in
 * the "comment" store and show in the list. A member replies to the leader's comment, and the day
 * is shared to WeChat. The owner's empty day offers the summary page, an empty comment is refused,
 * and with no free reviews left the comment button offers membership. openLog opens the screen
 * with Person and date extras and waits for the day list. send types into contentInput and fires
 * the send action, and commentRow scrolls to the end until a comment row is bound.
 */
package com.galvalin.baodao.ui.personlog

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityWrittenLogBinding
import com.galvalin.baodao.databinding.AdapterNothavechildlogComment2Binding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.home.record.mylog.instans.CommentData
import com.galvalin.baodao.ui.home.record.mylog.instans.Person
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.vip.VipActivity
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yuyh.library.imgsel.ui.ISListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration
import org.robolectric.annotation.Config
import java.time.LocalDate

/** A phone-sized screen, tall enough for the day's calendar beside the log. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class WrittenLogActivityTest {
    @get:Rule
    val serverRule = ServerRule()
    @get:Rule
    val folder = TemporaryFolder()
    private val server get() = serverRule.server
    /**
     * Today as ISO yyyy-MM-dd text. It is passed as the "date" extra, and stored comments must
     * carry the same text as dailyTime.
     */
    private val today = LocalDate.now().toString()

    /** One person's day, opened as MyLogFragment and TeamMemberActivity open it. */
    private fun openLog(id: String, name: String): Pair<WrittenLogActivity, ActivityWrittenLogBinding> {
        val screen = open(Intent(RuntimeEnvironment.getApplication(), WrittenLogActivity::class.java)
            .putExtra("person", Person(id = id, name = name)).putExtra("date", today)) as WrittenLogActivity
        val binding = DataBindingUtil.getBinding<ActivityWrittenLogBinding>(
            screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Callers get the screen only once the day list has at least one row.
        idleUntil { binding.dateList.childCount > 0 }
        return screen to binding
    }

    private fun send(binding: ActivityWrittenLogBinding, text: String) {
        binding.contentInput.setText(text)
        // Firing IME_ACTION_SEND on the input is how these tests send a comment; there is no
        // separate send tap.
        binding.contentInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    /** The row the day's only comment is drawn in, once it is there. */
    private fun commentRow(binding: ActivityWrittenLogBinding): AdapterNothavechildlogComment2Binding {
        var row: AdapterNothavechildlogComment2Binding? = null
        idleUntil {
            // Each poll scrolls to the last item so that the bottom rows get bound. The loop ends
            // when one of the attached rows uses the comment layout.
            binding.dateList.scrollToPosition(binding.dateList.adapter!!.itemCount - 1)
            row = (0 until binding.dateList.childCount).map { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(binding.dateList.getChildAt(it)) }
                .filterIsInstance<AdapterNothavechildlogComment2Binding>().firstOrNull()
            row != null
        }
        return row!!
    }

    @Test
    fun commentingOnAMembersDay_storesTheCommentAndListsIt() {
        val leader = server.loggedIn()
        // Setting superiorPhone to the leader's phone places the member under the logged-in
        // leader.
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        val (screen, binding) = openLog(member.id, member.name)

        send(binding, "写得很好")

        idleUntil { server.store.rows("comment").isNotEmpty() }
        // single() also checks that exactly one comment was stored.
        val stored = server.store.rows("comment").single()
        assertEquals("写得很好", stored.get("content").asString)
        assertEquals(member.id, stored.get("toUserId").asString)
        assertEquals(today, stored.get("dailyTime").asString)
        idleUntil { screen.viewDelegate.viewModel.personLogAdapter.data.any { it is CommentData } }
        assertEquals("写得很好", screen.viewDelegate.viewModel.personLogAdapter.data.filterIsInstance<CommentData>().single().content)
    }

    @Test
    fun replyingToTheLeadersComment_storesAReplyToIt() {
        val leader = server.registerUser("13800000001", "secret1", "张三")
        // Here the member is the logged-in user. The leader's seeded comment is addressed to the
        // member, with read set to 0.
        val member = server.loggedIn("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        val comment = server.store.add("comment", JsonObject().apply {
            addProperty("type", 1); addProperty("content", "不错"); addProperty("fromUserId", leader.id)
            addProperty("fromUserName", leader.name); addProperty("toUserId", member.id); addProperty("dailyTime", today)
            addProperty("notifyUserId", member.id); addProperty("read", 0)
        })
        val (_, binding) = openLog(member.id, member.name)
        // The view holder at position 1 is awaited, and the single attached comment row is then
        // the leader's.
        binding.dateList.scrollToPosition(1) // down to the comments
        idleUntil { binding.dateList.findViewHolderForAdapterPosition(1) != null }
        val row = (0 until binding.dateList.childCount).map { binding.dateList.getChildAt(it) }
            .map { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) }.filterIsInstance<AdapterNothavechildlogComment2Binding>().single()
        // Tapping ivReply before sending must make the stored comment a reply whose replyCommentId
        // is the seeded comment's id.
        row.ivReply.performClick()
        send(binding, "谢谢")

        idleUntil { server.store.rows("comment").size == 2 }
        // The reply is read as the second row, after the seeded comment.
        val reply = server.store.rows("comment")[1]
        assertEquals(comment.get("id").asString, reply.get("replyCommentId").asString)
        assertEquals("谢谢", reply.get("content").asString)
    }

    @Test
    fun sharingTheDay_sendsItsPageToWeChat() {
        // SENT is cleared first, so single() below sees only this test's request.
        WXAPIFactory.SENT.clear()
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        val (_, binding) = openLog(member.id, member.name)

        binding.listButton.performClick()

        idleUntil { WXAPIFactory.SENT.isNotEmpty() }
        val req = WXAPIFactory.SENT.single() as SendMessageToWX.Req
        // The shared web page's address must contain the member's id.
        assertTrue((req.message.mediaObject as WXWebpageObject).webpageUrl.contains(member.id))
    }

    @Test
    fun myEmptyDay_offersToWriteItsSummary() {
        val me = server.loggedIn()
        val (_, binding) = openLog(me.id, me.name)

        // The prompt is awaited before its button text is searched, so the tap reaches a bound
        // row.
        tickUntil { findText(binding.dateList, "今日还未写总结，赶快去写吧") != null }
        findText(binding.dateList, "填写总结")!!.performClick()

        val page = nextStartedIntent()
        assertEquals(Main2Activity::class.java.name, page.component!!.className)
        // Type 2 is the value that Main2ActivityTest shows opening SumInDayFragment.
        assertEquals(2, page.getIntExtra("type", 0))
    }

    @Test
    fun anEmptyComment_isRefusedWithAPrompt() {
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        val (screen, binding) = openLog(member.id, member.name)

        send(binding, "")

        // The refusal shows an "err" dialog, and nothing reaches the store.
        idleUntil { screen.supportFragmentManager.findFragmentByTag("err") != null }
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("err"))
        assertTrue(server.store.rows("comment").isEmpty())
    }

    @Test
    fun commentingWithAGif_storesTheChosenGifAndShowsItsPreview() {
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        // Seeds a GIF row whose preview and full addresses lie under the test server's files/
        // path.
        fun gif(name: String) = server.store.add("gif", JsonObject().apply {
            addProperty("name", name); addProperty("previewUrl", "${server.baseUrl()}files/$name.png"); addProperty("url", "${server.baseUrl()}files/$name.gif")
        })
        // Two GIFs are stored, and the second one, kept as clap, is the one picked below.
        gif("赞"); val clap = gif("鼓掌")
        val (screen, binding) = openLog(member.id, member.name)

        binding.backButton.performClick() // the GIF button: lists the GIFs
        idleUntil { binding.logList.findViewHolderForAdapterPosition(1) != null }
        // logList position 1 is the second GIF, so the stored gifId must be clap's id.
        binding.logList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        binding.calendarButton.performClick() // sends the chosen GIF

        idleUntil { server.store.rows("comment").isNotEmpty() }
        assertEquals(clap.get("id").asString, server.store.rows("comment").single().get("gifId").asString)
        // A visible ivImage1 in the comment row means the GIF preview is drawn there.
        assertEquals(View.VISIBLE, commentRow(binding).ivImage1.visibility)
    }

    @Test
    fun commentingWithPictures_uploadsThemAndStoresTheirAddresses() {
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        for (name in listOf("a.png", "b.png"))
            // Two 40x40 PNGs are written to the temporary folder, and imgsel.dir is set to that
            // folder for the picker. It is cleared in finally so later tests do not see it.
            File(folder.root, name).outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("imgsel.dir", folder.root.path)
        try {
            val (screen, binding) = openLog(member.id, member.name)
            binding.weekButton.performClick() // the picture button
            idleUntil { screen.supportFragmentManager.findFragmentByTag("pic")?.view != null }
            (screen.supportFragmentManager.findFragmentByTag("pic") as DialogFragment).requireView().findViewById<View>(R.id.btXc).performClick()
            val pick = nextStartedIntent()
            // The picker activity is built from the intent the log screen started. Its result code
            // and intent are then passed back to the log screen with receiveResult.
            val picker = Robolectric.buildActivity(ISListActivity::class.java, pick).setup().get()
            shadowOf(screen).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

            idleUntil { server.store.rows("comment").isNotEmpty() }
            val imgs = server.store.rows("comment").single().getAsJsonArray("imgs").map { it.asString }
            // Both pictures must be uploaded, and each is stored as an address under the server's
            // files/ path.
            assertEquals(2, imgs.size)
            assertTrue(imgs.all { it.startsWith("${server.baseUrl()}files/") })
            assertEquals(View.VISIBLE, commentRow(binding).ivImage2.visibility)
        } finally {
            System.clearProperty("imgsel.dir")
        }
    }

    @Test
    fun commentingWithVoice_uploadsTheRecordingAndStoresItsAddressAndLength() {
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A 3000 ms length must become voiceTime "3" on the server and the label "3's" in the
        // comment row.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) } // every recording plays 3 s
        val (screen, binding) = openLog(member.id, member.name)
        screen.findViewById<View>(R.id.yybt).performClick() // to the hold-to-talk button
        val talk = screen.findViewById<View>(R.id.btyyyy)
        idleUntil { talk.visibility == View.VISIBLE }

        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // A press held for one second on the main looper counts as a recording. The 4096 bytes
        // written to audioPath before release give the upload a file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // held for a second: recording
        File(screen.audioPath).writeBytes(ByteArray(4096)) // what the microphone recorded
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

        idleUntil { server.store.rows("comment").isNotEmpty() }
        val stored = server.store.rows("comment").single()
        assertTrue(stored.get("voiceUrl").asString.startsWith("${server.baseUrl()}files/"))
        assertEquals("3", stored.get("voiceTime").asString)
        assertEquals("3's", commentRow(binding).yytime.text.toString())
    }

    @Test
    fun withNoFreeCommentsLeft_commentingOffersTheMembershipInstead() {
        // The free review count is set to zero before login. The comment dialog must then show
        // zero free reviews, and tapping hy must open VipActivity.
        server.store.freeReviewCount = 0
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        val (screen, binding) = openLog(member.id, member.name)

        // the comment button (the binding keeps it in a private field)
        (binding.javaClass.getDeclaredField("mboundView7").apply { isAccessible = true }.get(binding) as View).performClick()
        // The "comment" dialog is awaited until its view exists, and only then are its count text
        // and membership button read.
        idleUntil { screen.supportFragmentManager.findFragmentByTag("comment")?.view != null }
        val offer = (screen.supportFragmentManager.findFragmentByTag("comment") as DialogFragment).requireView()
        assertEquals("免费点评(0次)", offer.findViewById<TextView>(R.id.dp).text.toString())
        offer.findViewById<View>(R.id.hy).performClick()

        assertEquals(VipActivity::class.java.name, nextStartedIntent().component!!.className)
    }
}
