package com.alrezo.tornado.live

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrezo.tornado.model.bean.ChoiceMenuBean
import com.chad.old.library.adapter.base.BaseQuickAdapter
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus
import androidx.fragment.app.FragmentActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.live.LiveBackend.context
import com.alrezo.tornado.live.LiveBackend.launch
import com.alrezo.tornado.live.LiveBackend.replies
import com.alrezo.tornado.live.LiveBackend.sent
import com.alrezo.tornado.live.LiveBackend.texts
import com.alrezo.tornado.live.LiveBackend.waitFor
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.home.dignchuangliving.DtGroupActivity
import com.alrezo.tornado.ui.main.home.dignchuangliving.GroupNoticeActivity
import com.alrezo.tornado.ui.main.home.dignchuangliving.InstructionActivity
import com.alrezo.tornado.ui.main.home.educationliving.EduLivingListActivity
import com.alrezo.tornado.ui.main.home.educationliving.EduVideoPlayActivity
import com.alrezo.tornado.ui.main.home.educationliving.live.EduXuetuanFragment
import com.alrezo.tornado.ui.main.home.educationliving.live.LivePlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Education live: the course list with its search, and a course's play page with its evaluation page. */
@RunWith(RobolectricTestRunner::class)
class EducationLiveTest {

    /**
     * The teacher's merchantID 5 and courseID 9 match the ids the pages are opened with.
     */
    private val course =
        """{"result":"success","content":{"course":{"courseID":9,"courseName":"Pruning apple trees","courseInfo":"Winter pruning, step by step.","teacherName":"Li Wei","teacherAddress":"Hillside Farm","liveStatus":0},"teacher":{"merchantID":5}}}"""

    /**
     * Every test points the app at the test backend before launching anything.
     */
    @Before
    fun pointAtTheTestBackend() = LiveBackend.pointAppHere()

    @Test
    fun courseListShowsTheCoursesAndSearchesByCourseName() {
        replies["/app/eduCourse/getCourseByUserList.do"] =
            """{"result":"success","content":[{"courseName":"Pruning apple trees","teacherName":"Li Wei","jiFen":30,"liveOnlineNum":14,"liveStatus":1}]}"""
        val activity = launch(Intent(context(), EduLivingListActivity::class.java))
        waitFor { texts(activity).contains("Pruning apple trees") }
        assertTrue(texts(activity).containsAll(listOf("讲师名称:Li Wei", "14 人观看")))
        val first = sent("/app/eduCourse/getCourseByUserList.do")
        // states=1%2C3 is "1,3" URL-encoded, and the list starts at page 1.
        assertTrue(first, first.contains("states=1%2C3") && first.contains("page=1") && first.contains("typeID2=0"))

        // a search asks for the typed course name from the first page; a refusal shows its reason
        replies["/app/eduCourse/getCourseByUserList.do"] = """{"result":"fail","error":"课程已下架"}"""
        // The reply was swapped to a refusal before the search, so the toast must carry the
        // server's error text.
        val search = activity.findViewById<EditText>(R.id.search)!!
        search.setText("apple")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { ShadowToast.getTextOfLatestToast() == "课程已下架" }
        // The search's request carries the typed text as courseName.
        assertTrue(sent("/app/eduCourse/getCourseByUserList.do").contains("courseName=apple"))
    }

    @Test
    fun coursePageShowsTheCourseAndOpensItsIntroduction() {
        replies["/app/eduCourse/getCourseDetails.do"] = course
        // Teacher 5 and course 9, as the request's teacherID and courseID show.
        val activity = launch(EduVideoPlayActivity.newIntent(context(), 5, 9))
        waitFor { texts(activity).contains("Pruning apple trees") }
        assertTrue(texts(activity).containsAll(listOf("Li Wei", "Hillside Farm")))
        val asked = sent("/app/eduCourse/getCourseDetails.do")
        assertTrue(asked, asked.contains("teacherID=5") && asked.contains("courseID=9"))

        activity.findViewById<View>(R.id.llayout_jianjie)!!.performClick()
        Start.idle()
        val intro = shadowOf(activity).nextStartedActivity
        assertEquals(InstructionActivity::class.java.name, intro.component!!.className)
        // The extra's key is not fixed here, so every extra's value is searched for the course
        // info.
        assertTrue(intro.extras!!.keySet().map { intro.extras!!.get(it) }.contains("Winter pruning, step by step."))
    }

    @Test
    fun coursePageShowsItsTabsAndReviewsBelowThePlayerAndItsShareLayerOnlyWhenAsked() {
        replies["/app/eduCourse/getCourseDetails.do"] = course
        replies["/app/eduCourse/getCourseReviewList.do"] =
            """{"result":"success","content":{"reviewCount":1,"goodReviewCount":1,"goodReviewRate":1.0,"data":[{"userName":"Zhou Min","reviewContent":"Clear steps, my trees look better."}]}}"""
        val activity = launch(EduVideoPlayActivity.newIntent(context(), 5, 9)) as EduVideoPlayActivity
        waitFor { texts(activity).contains("Clear steps, my trees look better.") }
        // the course's name, the tabs and the evaluation page are drawn on the screen, under the player's area
        fun onScreen(view: View) = android.graphics.Rect().let { view.getGlobalVisibleRect(it) && it.height() > 0 }
        assertTrue(onScreen(activity.findViewById(R.id.txt_dingchuang_name)!!) && onScreen(activity.findViewById(R.id.txt_history_courses)!!))
        assertTrue(onScreen(activity.findViewById(R.id.txt_logoname)!!))
        // The share layer stays hidden until it is asked for.
        assertEquals(View.GONE, activity.rlayoutScreenshot.visibility)

        // a tab is marked and the page below keeps the player's 3:4 area above it
        activity.findViewById<View>(R.id.txt_history_courses)!!.performClick()
        Start.idle()
        assertEquals(activity.getColor(R.color.btn_green), activity.findViewById<TextView>(R.id.txt_history_courses)!!.currentTextColor)
        // The content below starts at three quarters of the screen width. For example, a width of
        // 1080 gives a top margin of 810 by integer division.
        assertEquals(ScreenUtils.getWidth(activity) * 3 / 4, (activity.findViewById<View>(R.id.llayout_bottom_content)!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin)

        // The screenshot event is what opens the share layer.
        EventBus.getDefault().post(FirstEvent("SCREENSHOT_ACTION"))
        assertEquals(View.VISIBLE, activity.rlayoutScreenshot.visibility)
    }

    @Test
    fun liveCourseNotBoughtAsksToPayAfterTheFreeMinutesAndABoughtOneDoesNot() {
        // buyType 0 is a course not bought.
        replies["/app/eduCourse/getCourseDetails.do"] = liveCourse(buyType = 0)
        val free = launch(liveCourseIntent()) as FragmentActivity
        waitFor { free.supportFragmentManager.fragments.any { it is EduXuetuanFragment } }
        assertTrue(sent("/app/eduCourse/getCourseDetails.do").contains("courseID=9"))
        // Two minutes of main-looper time run past the free viewing time, which the page counts on
        // that looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        Start.idle()
        assertEquals("免费观看时间到", ShadowToast.getTextOfLatestToast())
        // The pay dialog is found by its fragment tag.
        assertNotNull(free.supportFragmentManager.findFragmentByTag("payDiaLogFragment"))

        replies["/app/eduCourse/getCourseDetails.do"] = liveCourse(buyType = 1)
        // A second launch with buyType 1: the same two minutes must bring no pay dialog.
        val bought = launch(liveCourseIntent()) as FragmentActivity
        waitFor { bought.supportFragmentManager.fragments.any { it is EduXuetuanFragment } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        Start.idle()
        assertNull(bought.supportFragmentManager.findFragmentByTag("payDiaLogFragment"))
    }

    @Test
    fun studyGroupPageOfALiveCourseOpensTheTeachersGroupBuyList() {
        replies["/app/eduCourse/getCourseDetails.do"] = liveCourse(buyType = 1)
        val activity = launch(liveCourseIntent()) as FragmentActivity
        // Waits for the fragment's view as well, since requireView throws before the view exists.
        waitFor { activity.supportFragmentManager.fragments.any { it is EduXuetuanFragment && it.view != null } }
        val group = activity.supportFragmentManager.fragments.first { it is EduXuetuanFragment }
        group.requireView().findViewById<View>(R.id.btn_tuangou)!!.performClick()
        Start.idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DtGroupActivity::class.java.name, next.component!!.className)
        // The teacher's merchantID 5 is handed on as MERCHATID_KEY. 0 is only the default for a
        // missing extra.
        assertEquals(5, next.getIntExtra("MERCHATID_KEY", 0))
    }

    @Test
    fun studyGroupMenuOpensTheGroupsNotice() {
        // chatGroupsID "g9" is the group id the notice page must receive.
        replies["/app/eduCourse/getCourseDetails.do"] =
            """{"result":"success","content":{"course":{"courseID":9,"courseName":"Pruning apple trees","buyType":1,"chatGroupsID":"g9"},"teacher":{"merchantID":5}}}"""
        val activity = launch(liveCourseIntent()) as FragmentActivity
        waitFor { activity.supportFragmentManager.fragments.any { it is EduXuetuanFragment && it.view != null } }
        val group = activity.supportFragmentManager.fragments.first { it is EduXuetuanFragment }
        group.requireView().findViewById<View>(R.id.title_right)!!.performClick()
        Start.idle()
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        // the menu's rows, as its list hands a tapped row on
        val list = views(Start.popupsOf(activity).last()).filterIsInstance<RecyclerView>().single()
        val menu = list.adapter as BaseQuickAdapter<*, *>
        // The adapter's listener is called as a tap would call it, with the row named "学团公告". A
        // missing row gives index -1.
        menu.onItemClickListener.onItemClick(menu, list, menu.data.indexOfFirst { (it as ChoiceMenuBean).name == "学团公告" })
        Start.idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GroupNoticeActivity::class.java.name, next.component!!.className)
        assertEquals("g9", next.getStringExtra("STRGROUPID_KEY"))
        // The started intent is launched to check that the notice page opens with its title.
        assertTrue(texts(launch(next)).contains("学团公告"))
    }

    private fun liveCourseIntent() = Intent(context(), LivePlayActivity::class.java)
        .putExtra(LivePlayActivity.TEACHERID, 5).putExtra(LivePlayActivity.COURSEID, 9)

    /**
     * livePrice 9.9 gives a price to pay, and buyType decides whether it is owed.
     */
    private fun liveCourse(buyType: Int) =
        """{"result":"success","content":{"course":{"courseID":9,"courseName":"Pruning apple trees","livePrice":9.9,"buyType":$buyType},"teacher":{"merchantID":5}}}"""
}
