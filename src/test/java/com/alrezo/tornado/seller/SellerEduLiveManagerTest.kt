/*
 * Robolectric tests start the education live manager and the anchor living screen against the
 * shared local stub backend, each with its own canned replies per request path. A test starts an
 * activity, waits through waitFor until expected text is visible, then checks what texts shows,
 * the pager state, tab colors and the requests the stub recorded. The anchor tests also post a
 * chat event on the default EventBus and detach and reattach the reviews fragment to check that
 * only one inner review list exists.
 */
package com.alrezo.tornado.seller

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alrezo.tornado.R
import com.alrezo.tornado.seller.SellerScreensTest.Backend
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.eventbus.SingleChatEvent
import com.alrezo.tornado.ui.main.mine.seller.eduLiveManager.EduLiveManagerActivity
import com.alrezo.tornado.ui.commomview.EduPingjiafragment
import com.alrezo.tornado.ui.main.mine.seller.eduLiveManager.aduAnchorLiving.EduAnchorLivingActivity
import com.alrezo.tornado.ui.main.mine.seller.eduLiveManager.aduAnchorLiving.EduEvaluateFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The education anchor's live manager: the teacher authorisation row and the four course tabs. */
@RunWith(RobolectricTestRunner::class)
class SellerEduLiveManagerTest {

    @Before
    fun pointAtTheTestBackend() {
        System.setProperty("start.baseUrl", "http://localhost:${Backend.port}/app/")
        System.setProperty("start.apiUrl", "http://localhost:${Backend.port}")
        Start.pointAtThisMachine()
        // Clearing both maps keeps requests and replies from other tests out of these assertions.
        Backend.requests.clear()
        Backend.replies.clear()
    }

    @Test
    fun theManagerShowsThePassedTeacherAuthorisationAndListsTheCoursesUnderReview() {
        // the teacher authorisation is the seventh entry of the reply
        val auths = List(6) { """{"authState":-1}""" } + """{"authState":1,"authFinishDatetime":"2027-01-31 00:00:00"}"""
        // The reply holds seven entries, six with authState -1 and then one with authState 1 and a
        // finish datetime; the test expects that seventh entry alone to drive the teacher row.
        Backend.replies["/app/auth/authResult.do"] = """{"result":"success","content":[${auths.joinToString(",")}]}"""
        Backend.replies["/app/eduCourse/getCourseList.do"] =
            """{"result":"success","content":[{"courseName":"Pruning apple trees","state":0}]}"""
        val activity = Robolectric.buildActivity(EduLiveManagerActivity::class.java).setup().get()
        waitFor { texts(activity).contains("Pruning apple trees") }
        val shown = texts(activity)
        // The expected texts are the authorised state, the expiry label joined to the seventh
        // entry's datetime, and two of the tab titles.
        assertTrue(shown.toString(), shown.containsAll(listOf("已认证", "到期时间:2027-01-31 00:00:00", "正在审核", "历史直播")))
        // The manager's pager must hold the four course tabs.
        assertEquals(4, activity.findViewById<ViewPager>(R.id.viewpager)!!.adapter!!.count)
        // the first tab asks for the courses under review (state 0)
        assertTrue(Backend.requests.toString(), Backend.requests.any { it.contains("getCourseList.do") && it.contains("states=0") })
    }

    @Test
    fun theAnchorScreenShowsTheCourseAndItsReviewsAndOpensAOneToOneChat() {
        Backend.replies["/app/eduCourse/getCourseDetails.do"] =
            """{"result":"success","content":{"course":{"courseID":5,"courseName":"Pruning apple trees","mobilePushRTMP":"rtmp://localhost/live/5","merchantFlvUrl":[]}}}"""
        Backend.replies["/app/eduCourse/getCourseReviewList.do"] =
            """{"result":"success","content":{"reviewCount":4,"goodReviewCount":3,"justSoSoReviewCount":1,"badReviewCount":0,"goodReviewRate":0.75,"data":[]}}"""
        // Teacher 3 and course 5 come in the intent, and the details request must carry both as
        // teacherID and courseID.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), EduAnchorLivingActivity::class.java)
            .putExtra(EduAnchorLivingActivity.TEACHERID, 3).putExtra(EduAnchorLivingActivity.COURSEID, 5)
        val activity = Robolectric.buildActivity(EduAnchorLivingActivity::class.java, intent).setup().get()
        // The review counts from the reply appear in the tab labels: 4 in total, 3 good, 1 so-so
        // and 0 bad.
        waitFor { texts(activity).containsAll(listOf("Pruning apple trees", "全部评论(4)")) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("好评(3)", "中评(1)", "差评(0)")))
        assertTrue(Backend.requests.toString(), Backend.requests.any { it.contains("getCourseDetails.do") && it.contains("teacherID=3") && it.contains("courseID=5") })
        // the tabs: 评价 shows the reviews page and marks its tab, 私聊 the conversations
        val pager = activity.findViewById<ViewPager>(R.id.viewpager_chat)!!
        // The marked tab is recognised by its text color matching btn_green.
        val green = activity.getColor(R.color.btn_green)
        activity.findViewById<View>(R.id.txt_evaluate)!!.performClick()
        // The reviews tab selects pager page 1; the chat tab selects page 0.
        assertEquals(1, pager.currentItem)
        assertEquals(green, activity.findViewById<TextView>(R.id.txt_evaluate)!!.currentTextColor)
        activity.findViewById<View>(R.id.txt_chat_single)!!.performClick()
        assertEquals(0, pager.currentItem)
        assertEquals(green, activity.findViewById<TextView>(R.id.txt_chat_single)!!.currentTextColor)
        // a tapped conversation opens that user's chat over the list, typing into the screen's one-to-one bar
        EventBus.getDefault().post(SingleChatEvent().apply { chatType = 1; toChatUserID = "u7"; toChatUserName = "Zhang Min" })
        // Idling lets the event's subscriber run so the chat view shows that user's name.
        Start.idle()
        assertTrue(texts(activity).toString(), texts(activity).contains("Zhang Min"))
        // chatType 1 is expected to show the one-to-one input bar and hide the group bar.
        assertEquals(View.VISIBLE, activity.inputMenuSingle.visibility)
        assertEquals(View.GONE, activity.inputMenuGroup.visibility)
    }

    @Test
    fun theReviewsPageKeepsOneReviewListWhenItsViewIsMadeAgain() {
        Backend.replies["/app/eduCourse/getCourseDetails.do"] =
            """{"result":"success","content":{"course":{"courseID":5,"courseName":"Pruning apple trees","mobilePushRTMP":"rtmp://localhost/live/5","merchantFlvUrl":[]}}}"""
        Backend.replies["/app/eduCourse/getCourseReviewList.do"] =
            """{"result":"success","content":{"reviewCount":4,"goodReviewCount":3,"justSoSoReviewCount":1,"badReviewCount":0,"goodReviewRate":0.75,"data":[]}}"""
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), EduAnchorLivingActivity::class.java)
            .putExtra(EduAnchorLivingActivity.TEACHERID, 3).putExtra(EduAnchorLivingActivity.COURSEID, 5)
        val activity = Robolectric.buildActivity(EduAnchorLivingActivity::class.java, intent).setup().get()
        waitFor { texts(activity).contains("全部评论(4)") }
        // the pager detaches a page out of its reach and attaches it again, which makes the page's view again
        val manager = activity.supportFragmentManager
        // The reviews page is found by type because the pager adds its fragments without tags.
        val reviews = manager.fragments.first { it is EduEvaluateFragment }
        // Detach then attach, each committed synchronously, destroys and recreates the fragment's
        // view.
        manager.beginTransaction().detach(reviews).commitNow()
        manager.beginTransaction().attach(reviews).commitNow()
        Start.idle()
        // The inner list is counted both among top-level fragments and in the reviews fragment's
        // child manager; exactly one means remaking the view did not add a second.
        val lists = (manager.fragments + reviews.childFragmentManager.fragments).filterIsInstance<EduPingjiafragment>()
        assertEquals(1, lists.size)
    }

    /**
     * Re-checks the condition after each idle of the main looper and fails after ten seconds,
     * listing the requests the stub recorded.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; requests: ${Backend.requests}" }
            Start.idle()
        }
    }

    private fun texts(activity: android.app.Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            // Only visible TextViews count, including subclasses such as buttons; hidden ones are
            // skipped, but the walk still descends into every ViewGroup.
            if (view is TextView && view.visibility == View.VISIBLE) out += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        // The walk starts at the activity window's decor view, so the toolbar and every fragment
        // in that window are included.
        walk(activity.window.decorView)
        return out
    }
}
