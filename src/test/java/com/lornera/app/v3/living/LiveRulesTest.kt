package com.lornera.app.v3.living

import android.content.Intent
import android.widget.TextView
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.main.home.dignchuangliving.InstructionActivity
import com.alrezo.tornado.initJim
import com.alrezo.tornado.live.LiveBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The group-buying instruction page, and the anchor's push rules. */
@RunWith(RobolectricTestRunner::class)
class LiveRulesTest {

    @Test
    fun groupBuyingInstructionShowsItsTitleAndTextAndGoesBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), InstructionActivity::class.java)
            .putExtra("STRCONTENT_KEY", "每周六上午开团")
            .putExtra("TITLE_KEY", "团购说明")
        val activity = Robolectric.buildActivity(InstructionActivity::class.java, intent).setup().get()
        assertEquals("团购说明", activity.findViewById<TextView>(R.id.title_center)!!.text.toString())
        assertEquals("每周六上午开团", activity.findViewById<TextView>(R.id.txt_content)!!.text.toString())
        activity.findViewById<android.view.View>(R.id.title_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPushNeedsTheRoomsAddressAndEndingItEndsTheRoom() {
        val model = LiveRoomViewModel(RuntimeEnvironment.getApplication())
        model.startPush(null)
        assertEquals("未获取到推流地址", ShadowToast.getTextOfLatestToast())
        assertNull(model.pushEvent.value)

        model.switchCamera()
        assertTrue(model.settingOfToggleCamera.value)
        model.liveState.value = 2
        model.stopPush()
        assertEquals(-1, model.liveState.value)
        assertEquals("", model.pushEvent.value)
    }

    @Test
    fun aKickedMemberLeavesTheRoomsMembersAndARefusedKickKeepsThem() = runBlocking {
        LiveBackend.pointAppHere()
        initJim(RuntimeEnvironment.getApplication())
        LiveBackend.replies["/jim/groups/members/list"] =
            """{"code":0,"data":{"items":[{"user_id":"21","nickname":"Wang"},{"user_id":"23","nickname":"Sun"}],"offset":""}}"""
        LiveBackend.replies["/jim/groups/members/del"] = """{"code":0}"""
        val model = LiveRoomViewModel(RuntimeEnvironment.getApplication())
        model.loadGroupMembers("g7")
        assertEquals(listOf("21", "23"), model.groupMembers.value!!.map { it.userId })
        assertTrue(model.kickGroupMember("g7", "23"))
        assertTrue(LiveBackend.sent("/jim/groups/members/del").contains("23"))
        assertEquals(listOf("21"), model.groupMembers.value!!.map { it.userId })

        LiveBackend.replies["/jim/groups/members/del"] = """{"code":403,"msg":"not the group's owner"}"""
        assertFalse(model.kickGroupMember("g7", "21"))
        assertEquals(listOf("21"), model.groupMembers.value!!.map { it.userId })
    }
}
