package com.alrezo.tornado.ease

import android.content.Intent
import android.text.style.ImageSpan
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.alrezo.tornado.R
import com.alrezo.tornado.live.LiveBackend
import com.alrezo.tornado.live.LiveBackend.waitFor
import com.alrezo.tornado.start.Start
import android.view.View
import com.alrezo.tornado.live.LiveBackend.replies
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2
import easeui.ui.ChangeGroudNameActivity
import easeui.ui.ChatGroupActivity2
import easeui.utils.EaseSmileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The older EaseMob chat UI (easeui) on the served EaseMob SDK, which this program never signs in to. */
@RunWith(RobolectricTestRunner::class)
class EaseChatJobsTest {

    @Before
    fun pointAtTheTestBackend() = LiveBackend.pointAppHere()

    /** ButterKnife's click bindings take clicks again only once the main looper has run after one: let it run before the next test. */
    @After
    fun letTheLastClickSettle() = Start.idle()

    @Test
    fun aGroupChatSendsTypedTextToTheChatClientAndSaysWhenItIsNotConnected() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity2::class.java)
            .putExtra("userId", "1001").putExtra("chatType", 2).putExtra("chatName", "Orchard growers")
        val activity = Robolectric.buildActivity(ChatGroupActivity2::class.java, intent).setup().get()
        Start.idle()
        assertEquals("Orchard growers", activity.findViewById<TextView>(R.id.title_center)!!.text.toString())

        val field = activity.findViewById<EditText>(R.id.et_sendmessage)!!
        // blank text is not sent
        field.setText("   ")
        activity.findViewById<TextView>(R.id.btn_send)!!.performClick()
        assertNull(ShadowToast.getTextOfLatestToast())

        field.setText("Picking starts at six")
        activity.findViewById<TextView>(R.id.btn_send)!!.performClick()
        assertEquals("聊天服务未连接，消息未发送", ShadowToast.getTextOfLatestToast())
        assertEquals("", field.text.toString())
    }

    @Test
    fun renamingAGroupNeedsANameAndShowsTheChatServersRefusal() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeGroudNameActivity::class.java)
            .putExtra("GroudID_key", "1001").putExtra("GroudName_key", "Orchard growers")
        val activity = Robolectric.buildActivity(ChangeGroudNameActivity::class.java, intent).setup().get()
        val name = activity.findViewById<EditText>(R.id.etxt_name)!!
        assertEquals("Orchard growers", name.text.toString())

        name.setText("")
        activity.findViewById<TextView>(R.id.btn_sure)!!.performClick()
        assertEquals("群名称不能为空", ShadowToast.getTextOfLatestToast())
        Start.idle() // the button takes the next click once the main thread has run

        // the client is not signed in: the rename is refused and the screen stays open
        name.setText("Hill orchard growers")
        activity.findViewById<TextView>(R.id.btn_sure)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != "群名称不能为空" }
        assertEquals("User is not logged in", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun emojiCodesOfAChatTextBecomePictures() {
        val text = EaseSmileUtils.getSmiledText(RuntimeEnvironment.getApplication(), "hi [001] and [035][001]")
        val spans = text.getSpans(0, text.length, ImageSpan::class.java).map { text.getSpanStart(it) }.sorted()
        assertEquals(listOf(3, 13, 18), spans)
    }

    @Test
    fun aGroupBuyingWindowOpenedByItsIdShowsItsPageAndTheRoomChat() {
        replies["/app/eduDingChuang/getDingChuang.do"] = """{"result":"success","content":{"keyID":7,"merchantID":3,
            "shopName":"Hill orchard","dingChuangName":"Orchard window","liveStatus":0,"chatRoomID":"room7",
            "monitorList":[],"merchantInfo":{"userID":30}}}"""
        DingchuangVideoPlayActivity2.intentThere(LiveBackend.context(), 7)
        val activity = LiveBackend.launch(shadowOf(LiveBackend.context()).nextStartedActivity)
        waitFor { "Orchard window" in LiveBackend.texts(activity) }
        assert(LiveBackend.sent("/app/eduDingChuang/getDingChuang.do").contains("keyID=7"))
        // the chat is not signed in: the window's subscription page shows, without the input bar, and the chat tab says why
        assertEquals(1, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!.currentItem)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rlayout_input)!!.visibility)
        Start.idle()
        activity.findViewById<View>(R.id.llayout_chat)!!.performClick()
        assertEquals("登录聊天系统失败，聊天功能暂时无法使用！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theWindowsTabsShowUnderItsTopPageAndTheGoodsTabListsTheShopsGoods() {
        replies["/app/eduDingChuang/getDingChuang.do"] = """{"result":"success","content":{"keyID":7,"merchantID":3,
            "shopName":"Hill orchard","dingChuangName":"Orchard window","liveStatus":0,"monitorList":[],"merchantInfo":{"userID":30}}}"""
        replies["/app/goodsHome/getNewTypeByGoodsList.do"] = """{"result":"success","content":[{"commodityDetailsKeyID":41,
            "goodsName":"Red apples","selectTypeList":"1,3"}]}"""
        DingchuangVideoPlayActivity2.intentThere(LiveBackend.context(), 7)
        val activity = LiveBackend.launch(shadowOf(LiveBackend.context()).nextStartedActivity)
        waitFor { "Orchard window" in LiveBackend.texts(activity) }
        // the page sizes its parts once the window has its frame: the tabs start where the top page ends, on screen
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val top = activity.findViewById<View>(R.id.rlayout_top_content)!!
        val tabs = activity.findViewById<View>(R.id.llayout_mid_type)!!
        val at = IntArray(2).also { tabs.getLocationInWindow(it) }
        assertEquals(top.height, at[1])
        assert(at[1] + tabs.height <= activity.window.decorView.height) { "tabs at ${at[1]} of ${activity.window.decorView.height}" }

        activity.findViewById<View>(R.id.txt_goods_list)!!.performClick()
        waitFor { "Red apples" in LiveBackend.texts(activity) }
        assertEquals(3, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!.currentItem)
        assert(LiveBackend.sent("/app/goodsHome/getNewTypeByGoodsList.do").contains("merchantId=3"))
    }
}
