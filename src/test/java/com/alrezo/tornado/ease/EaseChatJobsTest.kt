/*
 * Robolectric tests of the older easeui chat screens, with LiveBackend answering app requests from
 * its replies map and recording what was sent. The chat client is never signed in, so most tests
 * check how each screen handles that: the not-connected toast, the "User is not logged in"
 * refusal, or a switch put back off. A test sets the replies it needs, opens its screen through
 * the screen's intentThere helper, usually by way of opened, and polls with LiveBackend.waitFor
 * for anything that arrives asynchronously. Start.idle follows ButterKnife clicks so the next
 * click is taken, and the After hook runs it once more between tests.
 */
package com.alrezo.tornado.ease

import android.content.Intent
import android.os.Looper
import android.text.style.ImageSpan
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ListView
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
import androidx.recyclerview.widget.RecyclerView
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.presenter.ChatUserDataPresenter
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.Unsend_BuyerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.Unsend_SellerOrderDetailActivity
import com.alrezo.tornado.uiv2.FengViewModel
import easeui.EaseConstant
import easeui.model.OrderChatModel
import easeui.ui.AllGroudMembersActivity
import easeui.ui.ChangeGroudNameActivity
import easeui.ui.chatUserInfo.GroupUserInfosActivty
import easeui.ui.chatUserInfo.SingleUerInfoActivity
import easeui.ui.orderChat.OrderChatActivity
import easeui.ui.orderChat.OrderChatFragment
import easeui.ui.ChatGroupActivity2
import easeui.ui.IdGroudMembersActivity
import easeui.ui.MyGroupActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The older EaseMob chat UI (easeui) on the served EaseMob SDK, which this program never signs in to. */
@RunWith(RobolectricTestRunner::class)
class EaseChatJobsTest {

    /**
     * Each test points the app at LiveBackend before any screen is built, so the screens' requests
     * reach its replies map.
     */
    @Before
    fun pointAtTheTestBackend() = LiveBackend.pointAppHere()

    /** ButterKnife's click bindings take clicks again only once the main looper has run after one: let it run before the next test. */
    @After
    fun letTheLastClickSettle() = Start.idle()

    @Test
    fun aGroupChatSendsTypedTextToTheChatClientAndSaysWhenItIsNotConnected() {
        // chatType 2 opens the chat as a group chat. chatName supplies the title that is checked
        // next.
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
        // Real text reaches the client, which is not connected. The screen toasts and still clears
        // the field.
        assertEquals("聊天服务未连接，消息未发送", ShadowToast.getTextOfLatestToast())
        assertEquals("", field.text.toString())
    }

    @Test
    fun renamingAGroupNeedsANameAndShowsTheChatServersRefusal() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeGroudNameActivity::class.java)
            .putExtra("GroudID_key", "1001").putExtra("GroudName_key", "Orchard growers")
        val activity = Robolectric.buildActivity(ChangeGroudNameActivity::class.java, intent).setup().get()
        // The screen fills the field from the GroudName_key extra.
        val name = activity.findViewById<EditText>(R.id.etxt_name)!!
        assertEquals("Orchard growers", name.text.toString())

        name.setText("")
        activity.findViewById<TextView>(R.id.btn_sure)!!.performClick()
        // An empty name is refused on the spot, before the chat server is asked.
        assertEquals("群名称不能为空", ShadowToast.getTextOfLatestToast())
        Start.idle() // the button takes the next click once the main thread has run

        // the client is not signed in: the rename is refused and the screen stays open
        name.setText("Hill orchard growers")
        activity.findViewById<TextView>(R.id.btn_sure)!!.performClick()
        // The refusal arrives asynchronously. The wait ends when the latest toast is no longer the
        // empty-name one, and the next line checks what it became.
        waitFor { ShadowToast.getTextOfLatestToast() != "群名称不能为空" }
        assertEquals("User is not logged in", ShadowToast.getTextOfLatestToast())
        // After the refusal the screen stays open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun emojiCodesOfAChatTextBecomePictures() {
        // In "hi [001] and [035][001]" the codes start at indices 3, 13 and 18. Back-to-back codes
        // each get their own span. Span starts are sorted because getSpans does not promise any
        // order.
        val text = EaseSmileUtils.getSmiledText(RuntimeEnvironment.getApplication(), "hi [001] and [035][001]")
        val spans = text.getSpans(0, text.length, ImageSpan::class.java).map { text.getSpanStart(it) }.sorted()
        assertEquals(listOf(3, 13, 18), spans)
    }

    @Test
    fun aGroupBuyingWindowOpenedByItsIdShowsItsPageAndTheRoomChat() {
        // This window reply has a chatRoomID, so the room chat is attempted.
        replies["/app/eduDingChuang/getDingChuang.do"] = """{"result":"success","content":{"keyID":7,"merchantID":3,
            "shopName":"Hill orchard","dingChuangName":"Orchard window","liveStatus":0,"chatRoomID":"room7",
            "monitorList":[],"merchantInfo":{"userID":30}}}"""
        DingchuangVideoPlayActivity2.intentThere(LiveBackend.context(), 7)
        // intentThere starts the screen from the application context. The started intent is read
        // from that context's shadow and launched.
        val activity = LiveBackend.launch(shadowOf(LiveBackend.context()).nextStartedActivity)
        waitFor { "Orchard window" in LiveBackend.texts(activity) }
        // The id passed to intentThere, 7, goes out as keyID=7.
        assert(LiveBackend.sent("/app/eduDingChuang/getDingChuang.do").contains("keyID=7"))
        // the chat is not signed in: the window's subscription page shows, without the input bar, and the chat tab says why
        assertEquals(1, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!.currentItem)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rlayout_input)!!.visibility)
        // Idling before the click lets ButterKnife take it. Idling after it lets the chat tab post
        // its toast.
        Start.idle()
        activity.findViewById<View>(R.id.llayout_chat)!!.performClick()
        Start.idle()
        assertEquals("登录聊天系统失败，聊天功能暂时无法使用！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theWindowsTabsShowUnderItsTopPageAndTheGoodsTabListsTheShopsGoods() {
        // This reply has no chatRoomID, so the test looks only at layout and the goods tab.
        replies["/app/eduDingChuang/getDingChuang.do"] = """{"result":"success","content":{"keyID":7,"merchantID":3,
            "shopName":"Hill orchard","dingChuangName":"Orchard window","liveStatus":0,"monitorList":[],"merchantInfo":{"userID":30}}}"""
        // The goods list reply holds one goods item for the goods tab to show.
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
        // The tabs' top y in the window equals the top page's height, so the tabs start right
        // below it.
        assertEquals(top.height, at[1])
        // The tabs' bottom edge must be within the window height. The message gives both numbers.
        assert(at[1] + tabs.height <= activity.window.decorView.height) { "tabs at ${at[1]} of ${activity.window.decorView.height}" }

        activity.findViewById<View>(R.id.txt_goods_list)!!.performClick()
        waitFor { "Red apples" in LiveBackend.texts(activity) }
        // The goods tab is pager page 3. Its request carries merchantId=3 from the window reply's
        // merchantID.
        assertEquals(3, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!.currentItem)
        assert(LiveBackend.sent("/app/goodsHome/getNewTypeByGoodsList.do").contains("merchantId=3"))
    }

    /** The screen that [start] opens from another screen, launched. */
    private fun opened(start: (android.app.Activity) -> Unit): android.app.Activity {
        // A bare Activity serves as the host. start launches from it, and the intent it starts is
        // taken off its queue and launched.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        start(host)
        return LiveBackend.launch(shadowOf(host).nextStartedActivity)
    }

    /**
     * The order's merchantID is the only value that changes between calls. It decides whose order
     * detail a tap opens.
     */
    private fun order(merchantID: Int) = OrderChatModel().apply {
        setType(EaseConstant.CHAT_KIND_ORDER); setOrderNo("NO-2207"); setGoodName("Hill oranges")
        setMerchantID(merchantID); setKeyID(41); setOrderState(1); setSaleType(0)
    }

    @Test
    fun anOrderChatShowsTheOrderAndSendsItsLinkIntoTheChat() {
        // The screen gets kind CHAT_KIND_ORDER, true and an order for merchant 5, so it shows that
        // order and its send-link button.
        val activity = opened { OrderChatActivity.intentThere(it, 1, "31", "Hill grower Li", "", EaseConstant.CHAT_KIND_ORDER, true, order(5)) }
        val texts = LiveBackend.texts(activity)
        // The block returns all texts, so a failed assert prints what was shown.
        assert("Hill grower Li" in texts && "订单号: NO-2207" in texts && "Hill oranges" in texts) { texts }
        // the order goes into the chat as its link; the chat client is not connected
        activity.findViewById<View>(R.id.btn_send_link)!!.performClick()
        // ButterKnife takes the next click only after the main thread has run.
        Start.idle() // ButterKnife takes the next click once the main thread has run
        assertEquals("聊天服务未连接，消息未发送", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTappedOrderOpensTheSellersDetailForTheSignedInMerchantAndTheBuyersOtherwise() {
        // The signed-in user is merchant 5. The two taps below differ only in their order's
        // merchantID.
        FengViewModel.userBean = UserBean.Content().apply { userID = 7; merchantID = 5 }
        val activity = opened { OrderChatActivity.intentThere(it, 1, "31", "Hill grower Li", "", EaseConstant.CHAT_KIND_UNKNOW, false, null) } as OrderChatActivity
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<OrderChatFragment>().single()
        // The bubble-tap handler is reached by reflection with access turned on, so it runs
        // without a rendered chat bubble.
        val tap = OrderChatFragment::class.java.getDeclaredMethod("onBubbleClick0", OrderChatModel::class.java).apply { isAccessible = true }
        tap.invoke(chat, order(5))
        // order(5) belongs to the signed-in merchant and opens the seller's detail. order(9) opens
        // the buyer's detail.
        assertEquals(Unsend_SellerOrderDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap.invoke(chat, order(9))
        assertEquals(Unsend_BuyerOrderDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGroupsInfoSaysTheChatServerRefusedAndLeadsToAllItsMembers() {
        val group = opened { GroupUserInfosActivty.intentThere(it, "1001") }
        // The group id shows on the info screen straight away, before any server answer.
        assert("1001" in LiveBackend.texts(group))
        // This waits for the refused fetch to toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "User is not logged in" }
        // the failed fetch closes the loading dialog; a refused block puts the switch back off, once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assert(ShadowDialog.getShownDialogs().none { it.isShowing })
        val block = group.findViewById<CompoundButton>(R.id.swith_groudmessage)!!
        block.performClick()
        // The tap turns the switch on. The refusal turns it back off. The sleep and idle that
        // follow check that it stays off, so it is reset only once.
        waitFor { !block.isChecked }
        Thread.sleep(300)
        Start.idle()
        assertFalse(block.isChecked)
        group.findViewById<View>(R.id.txt_allgroudmembers)!!.performClick()
        Start.idle()
        val members = shadowOf(group).nextStartedActivity
        assertEquals(AllGroudMembersActivity::class.java.name, members.component!!.className)
        // The members screen gets the same group id through its strGroudID_key extra.
        assertEquals("1001", members.getStringExtra(AllGroudMembersActivity.strGroudID_key))
    }

    @Test
    fun aMembersRowOpensTheMembersInfoWithTheirProfile() {
        // The profile reply includes the phone number that the info screen is later checked for.
        replies["/app/user/getUsersData.do"] = """{"result":"success","content":[{"userID":31,"userName":"Hill grower Li",
            "userPhone":"13800000031","userGender":1}]}"""
        val members = opened { AllGroudMembersActivity.intentThere(it, "1001") } as AllGroudMembersActivity
        // This waits for the members screen's refused member fetch.
        waitFor { ShadowToast.getTextOfLatestToast() == "User is not logged in" }
        // the client gives no member ids, so the rows come from the profiles the screen asks the backend for
        ChatUserDataPresenter(members).getUserData("31")
        waitFor { "Hill grower Li" in LiveBackend.texts(members) }
        // findViewHolderForAdapterPosition(0) is the first laid-out row. Clicking its item view
        // starts the member's info screen.
        members.findViewById<RecyclerView>(R.id.rcview_members)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val info = LiveBackend.launch(shadowOf(members).nextStartedActivity)
        assertEquals(SingleUerInfoActivity::class.java, info.javaClass)
        waitFor { "13800000031" in LiveBackend.texts(info) }
        // The profile request names the member as userIDs=31.
        assert(LiveBackend.sent("/app/user/getUsersData.do").contains("userIDs=31"))
    }

    @Test
    fun aFriendRequestThatTheChatServerRefusesSendsNoNoticeAndKeepsTheInfoOpen() {
        val info = opened { SingleUerInfoActivity.intentThere(it, "31") }
        Start.idle()
        info.findViewById<View>(R.id.btn_sendmessage)!!.performClick()
        Start.idle()
        // The refused request leaves the info screen open. No addSelfShopTask request is ever
        // sent, which shows no notice went out.
        assertFalse(info.isFinishing)
        assert(LiveBackend.requests.none { "addSelfShopTask" in it }) { LiveBackend.requests }
    }

    @Test
    fun theGroupListIsEmptyWithoutTheChatServerAndTheOwnersMemberListAsksWhomToRemove() {
        val groups = Robolectric.buildActivity(MyGroupActivity::class.java).setup().get()
        Start.idle()
        assertEquals("群聊", groups.findViewById<TextView>(R.id.title_center)!!.text.toString())
        // With no chat server the group list adapter has zero items.
        assertEquals(0, groups.findViewById<RecyclerView>(R.id.rcview_content)!!.adapter!!.itemCount)

        replies["/app/user/getUsersData.do"] = """{"result":"success","content":[{"userID":31,"userName":"Hill grower Li"},
            {"userID":32,"userName":"Tea grower Zhang"}]}"""
        // type_onwerdelete with ids "31,32" opens the owner's removal list. The screen asks the
        // backend for those profiles.
        val members = opened { IdGroudMembersActivity.intentThere(it, IdGroudMembersActivity.type_onwerdelete, "1001", "31,32", "Orchard growers") }
        waitFor { "Tea grower Zhang" in LiveBackend.texts(members) }
        assert(LiveBackend.sent("/app/user/getUsersData.do").contains("userIDs=31"))
        assertEquals("删除", members.findViewById<TextView>(R.id.title_right)!!.text.toString())
        members.findViewById<View>(R.id.title_right)!!.performClick()
        // Tapping the title action with nothing ticked is refused with a toast.
        assertEquals("至少选择一个用户", ShadowToast.getTextOfLatestToast())
        // a tick stays with its member: a search that brings the other member into the ticked first row shows it unticked
        val list = members.findViewById<View>(R.id.contactview)!!.let { generateSequence(it) { view -> (view as? ViewGroup)?.getChildAt(0) } }
            .filterIsInstance<ListView>().first()
        // The checkbox is looked up in whichever laid-out row currently shows that name.
        fun box(name: String) = (0 until list.childCount).map(list::getChildAt)
            .first { it.findViewById<TextView>(R.id.txt_username)?.text == name }.findViewById<CheckBox>(R.id.cbox_user)!!
        // Row 0 is ticked. Searching by the first word of the other member's name puts the other
        // member in row 0. That member's box is unticked, and the title still counts 1 selected.
        val ticked = list.getChildAt(0).findViewById<TextView>(R.id.txt_username)!!.text.toString()
        val other = listOf("Hill grower Li", "Tea grower Zhang").first { it != ticked }
        box(ticked).performClick()
        members.findViewById<EditText>(R.id.etxt_search)!!.setText(other.substringBefore(' '))
        Start.idle()
        assertEquals(other, list.getChildAt(0).findViewById<TextView>(R.id.txt_username)!!.text.toString())
        assertFalse(box(other).isChecked)
        assertEquals("确定(1)", members.findViewById<TextView>(R.id.title_right)!!.text.toString())
    }
}
