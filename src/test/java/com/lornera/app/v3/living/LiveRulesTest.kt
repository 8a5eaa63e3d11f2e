package com.lornera.app.v3.living

import android.content.Intent
import android.widget.TextView
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.main.home.dignchuangliving.InstructionActivity
import com.alrezo.tornado.initJim
import com.alrezo.tornado.live.LiveBackend
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.start.Start
import com.lornera.android.nongapi.helper.gson
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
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

/** The group-buying instruction page, and the anchor's push, members, invite, goods and chat rules. */
@RunWith(RobolectricTestRunner::class)
class LiveRulesTest {

    @Test
    fun groupBuyingInstructionShowsItsTitleAndTextAndGoesBack() {
        // The activity reads its title and text from the extras "TITLE_KEY" and "STRCONTENT_KEY",
        // so renaming either key leaves that view empty.
        val intent = Intent(RuntimeEnvironment.getApplication(), InstructionActivity::class.java)
            .putExtra("STRCONTENT_KEY", "每周六上午开团")
            .putExtra("TITLE_KEY", "团购说明")
        val activity = Robolectric.buildActivity(InstructionActivity::class.java, intent).setup().get()
        assertEquals("团购说明", activity.findViewById<TextView>(R.id.title_center)!!.text.toString())
        assertEquals("每周六上午开团", activity.findViewById<TextView>(R.id.txt_content)!!.text.toString())
        // The back arrow only finishes the activity, which is why the check is isFinishing rather
        // than a destroyed state.
        activity.findViewById<android.view.View>(R.id.title_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPushNeedsTheRoomsAddressAndEndingItEndsTheRoom() {
        val model = LiveRoomViewModel(RuntimeEnvironment.getApplication())
        // Without an address the push does not start: a toast is shown and pushEvent stays null.
        model.startPush(null)
        assertEquals("未获取到推流地址", ShadowToast.getTextOfLatestToast())
        assertNull(model.pushEvent.value)

        model.switchCamera()
        assertTrue(model.settingOfToggleCamera.value)
        // The room is put in a non-ended state first, so the change to -1 can only come from
        // stopPush.
        model.liveState.value = 2
        model.stopPush()
        assertEquals(-1, model.liveState.value)
        // Ending the push posts an empty pushEvent.
        assertEquals("", model.pushEvent.value)
    }

    @Test
    fun aKickedMemberLeavesTheRoomsMembersAndARefusedKickKeepsThem() = runBlocking {
        LiveBackend.pointAppHere()
        initJim(RuntimeEnvironment.getApplication())
        // The replies are registered before the model loads, and the members keep the order the
        // server sends them in.
        LiveBackend.replies["/jim/groups/members/list"] =
            """{"code":0,"data":{"items":[{"user_id":"21","nickname":"Wang"},{"user_id":"23","nickname":"Sun"}],"offset":""}}"""
        LiveBackend.replies["/jim/groups/members/del"] = """{"code":0}"""
        val model = LiveRoomViewModel(RuntimeEnvironment.getApplication())
        model.loadGroupMembers("g7")
        assertEquals(listOf("21", "23"), model.groupMembers.value!!.map { it.userId })
        assertTrue(model.kickGroupMember("g7", "23"))
        // The removal request has to carry the kicked member's id.
        assertTrue(LiveBackend.sent("/jim/groups/members/del").contains("23"))
        assertEquals(listOf("21"), model.groupMembers.value!!.map { it.userId })

        // Any non-zero code refuses the kick: the call returns false and the local member list is
        // left as it was.
        LiveBackend.replies["/jim/groups/members/del"] = """{"code":403,"msg":"not the group's owner"}"""
        assertFalse(model.kickGroupMember("g7", "21"))
        assertEquals(listOf("21"), model.groupMembers.value!!.map { it.userId })
    }

    @Test
    fun anInviteTheChatCannotDeliverFailsAndWithoutARoomNothingIsSent() {
        val model = LiveRoomViewModel(RuntimeEnvironment.getApplication())
        var result: Result<Unit>? = null
        model.viewModelScope.launch { result = model.inviteFriendSeeWindow(listOf("21")) }
        // Runs the launched coroutine to completion; without this, result is still null and
        // result!! throws.
        Start.idle()
        assertTrue(result!!.isSuccess)

        // the chat service is not connected: the room's card reaches no friend, and the invite says so
        model.roomModel.value = gson.fromJson("""{"keyID":7,"dingChuangName":"Hillside tea room","cityName":"Ya'an"}""", RoomModel::class.java)
        // Cleared so that the earlier success cannot satisfy the failure check below.
        result = null
        model.viewModelScope.launch { result = model.inviteFriendSeeWindow(listOf("21", "22")) }
        Start.idle()
        assertTrue(result!!.isFailure)
    }

    @Test
    fun theGoodsPanelAsksForTheRoomMerchantsGoodsAndLoadsMoreUntilTheTotal() = runBlocking {
        LiveBackend.pointAppHere()
        val path = "/app/goodsHome/findGoodsInfoListByType.do"
        // The total (countNum 2) is larger than the 1 good loaded so far, so another page exists;
        // after page 2 the 2 goods reach the total and hasMore turns false.
        LiveBackend.replies[path] = """{"result":"success","countNum":2,"content":[{"goodsName":"Spring green tea 250g","minPrice":128.0}]}"""
        val model = LiveRoomViewModel(RuntimeEnvironment.getApplication())
        assertTrue(model.loadPromotionGoods(5).isSuccess)
        assertTrue(LiveBackend.sent(path), LiveBackend.sent(path).let { "merchantId=5" in it && "page=1" in it })
        assertEquals(true, model.promotionGoodsHasMore.value)

        LiveBackend.replies[path] = """{"result":"success","countNum":2,"content":[{"goodsName":"Tea terrace honey","minPrice":56.0}]}"""
        // Passing refresh = false appends the next page instead of reloading page 1.
        assertTrue(model.loadPromotionGoods(5, refresh = false).isSuccess)
        assertTrue(LiveBackend.sent(path), "page=2" in LiveBackend.sent(path))
        assertEquals(listOf("Spring green tea 250g", "Tea terrace honey"), model.promotionGoods.value!!.map { it.goodsName })
        assertEquals(false, model.promotionGoodsHasMore.value)

        // a refused page keeps the goods shown
        LiveBackend.replies[path] = """{"result":"fail","error":"店铺已关闭"}"""
        // A result of "fail" becomes a failure whose message is the server's error, and the goods
        // already shown stay (2).
        assertEquals("店铺已关闭", model.loadPromotionGoods(5, refresh = false).exceptionOrNull()!!.message)
        assertEquals(2, model.promotionGoods.value!!.size)
    }

    @Test
    fun theRoomChatJoinsTheRoomsGroupAndATextTheChatCannotDeliverLeavesNoBubble() {
        LiveBackend.pointAppHere()
        LiveBackend.replies["/jim/group-for-dingchuang-with-joingroup"] =
            """{"status":200,"content":{"groupId":"g7","groupName":"Hillside tea room","groupPortrait":"","isMute":0}}"""
        val chat = LiveRoomChatViewModel()
        // Before init there is no group, so sending only shows a toast.
        chat.sendTextMessage("Welcome")
        assertEquals("直播间聊天暂未就绪", ShadowToast.getTextOfLatestToast())

        chat.init(7)
        // The group comes back from the request made by init, so the check waits for groupId
        // instead of reading it at once.
        LiveBackend.waitFor { chat.groupId.value == "g7" }
        assertTrue(LiveBackend.sent("/jim/group-for-dingchuang-with-joingroup").contains("keyId=7"))
        // Text made only of spaces is refused before anything is sent.
        chat.sendTextMessage("  ")
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast())
        chat.sendTextMessage("Welcome")
        Start.idle()
        // With the chat service not connected the send fails, and no bubble is added for the
        // message.
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast())
        assertTrue(chat.chatMessages.value.isEmpty())
    }
}
