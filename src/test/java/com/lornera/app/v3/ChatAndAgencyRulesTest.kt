/*
 * Exercises the view models and screens of the chat, contacts, messages and agency parts under
 * Robolectric, in two settings. Most tests point the app at this machine with nothing answering.
 * They check that each job ends in its own error state, toast or ApiException instead of throwing.
 * Tests that call LiveBackend.pointAppHere get replies keyed by request path from
 * LiveBackend.replies, and read back what was sent with LiveBackend.sent. Each test starts from
 * the @Before step, and the @After step clears the URL properties. Posted main-thread work is
 * advanced with Start.idle, settle or LiveBackend.waitFor before anything is checked.
 */
package com.lornera.app.v3

import android.content.ContextWrapper
import android.content.Intent
import android.widget.Button
import com.alrezo.tornado.R
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.tim.ui.ChatActivity as TimChatActivity
import com.alrezo.tornado.tim.ui.ContactActivity
import com.alrezo.tornado.tim.ui.GroupListActivity
import com.alrezo.tornado.tim.ui.GroupProfileActivity
import com.alrezo.tornado.view.TemplateTitleBar
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.live.LiveBackend
import com.alrezo.tornado.utils.MerchantChatHelper
import com.lornera.app.v3.chat.PendingCard
import com.lornera.app.v3.chat.contacts.BlackListViewModel
import com.lornera.app.v3.chat.contacts.ContactsRow
import com.lornera.app.v3.chat.contacts.GroupsViewModel
import com.lornera.app.v3.chat.jimViewModel
import com.lornera.app.v3.chat.profile.FriendAddState
import com.lornera.app.v3.chat.profile.PrivateProfileViewModel
import com.lornera.app.v3.chat.ChatActivity as V3ChatActivity
import com.alrezo.tornado.uiv2.home.chooselocation.ChooseLocationActivity
import backend.BackendStandIn
import java.io.File
import com.github.promeg.pinyinhelper.Pinyin
import com.lornera.app.v3.agency.branch.BranchManageViewModel
import com.lornera.app.v3.agency.report.AgencyBalanceViewModel
import com.lornera.app.v3.chat.ChatViewModel
import com.lornera.app.v3.chat.GroupRemarkCache
import com.lornera.app.v3.chat.contacts.ContactsViewModel
import com.lornera.app.v3.chat.friends.FriendApplicationsActivity
import com.lornera.app.v3.chat.friends.FriendApplicationsViewModel
import com.lornera.app.v3.chat.profile.GroupProfileViewModel
import com.lornera.app.v3.info.InfoViewModel
import com.raldazo.im.model.Message
import com.tencent.TIMConversationType
import com.tencent.qcloud.ui.ChatInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rules that the chat, messages and agency jobs rest on, and their error paths with no backend on this machine. */
@RunWith(RobolectricTestRunner::class)
class ChatAndAgencyRulesTest {

    @Before
    fun consentAndPointHere() = consentAndPointAtThisMachine()

    /** The jobs that read the chat server's records use LiveBackend; the other tests here run with no backend. */
    @After
    fun forgetTheTestBackend() {
        // Both URL properties are cleared so an address set by one test does not carry into the
        // next test in the same JVM.
        System.clearProperty("start.baseUrl")
        System.clearProperty("start.apiUrl")
    }

    private fun idleUntil(done: () -> Boolean) {
        // done is checked before each idle, and the loop gives up quietly after 40 rounds, leaving
        // the assertions that follow to report the state that was reached.
        repeat(40) { if (done()) return; Start.idle() }
    }

    @Test
    fun contactsAreGroupedByTheFirstLetterOfTheirPinyin() {
        // letterOf returns the upper-case first letter of a pinyin spelling and skips leading
        // spaces, as " li" shows. A leading digit or null is filed under #.
        assertEquals("Z", ContactsViewModel.letterOf(Pinyin.toPinyin("张三", "")))
        assertEquals("L", ContactsViewModel.letterOf(" li"))
        assertEquals("#", ContactsViewModel.letterOf("3abc"))
        assertEquals("#", ContactsViewModel.letterOf(null))
    }

    @Test
    fun conversationSearchClearsWithItsKeywordAndFindsNothingForBlank() {
        // A blank keyword gives no results. Leaving search resets the keyword to empty and empties
        // the results, even after a real keyword was entered.
        val vm = InfoViewModel()
        vm.activateSearch()
        vm.updateSearchKeyword("   ")
        assertTrue(vm.searchResults.value.isEmpty())
        vm.updateSearchKeyword("农场")
        vm.deactivateSearch()
        assertFalse(vm.isSearchActive.value)
        assertEquals("", vm.searchKeyword.value)
        assertTrue(vm.searchResults.value.isEmpty())
    }

    @Test
    fun friendApplicationsFailToLoadWithoutABackend() {
        val vm = FriendApplicationsViewModel()
        // The wait needs loading to have ended and an error to be set, since the first load fails
        // with nothing answering.
        idleUntil { !vm.isLoading.value && vm.error.value != null }
        assertEquals("加载失败，请稍后重试", vm.error.value)
        assertFalse(vm.isLoading.value)
        assertTrue(vm.items.value.isEmpty())
    }

    @Test
    fun groupProfileKeepsTheCachedRemarkWhenTheGroupCannotBeFetched() {
        // The remark is cached before the view model exists, so init can fall back to it when the
        // group fetch fails. That failure sets no error and leaves the members empty.
        GroupRemarkCache.put("g1", "我的备注")
        val vm = GroupProfileViewModel()
        vm.init("g1")
        idleUntil { !vm.isLoading.value }
        assertFalse(vm.isLoading.value)
        assertNull(vm.error.value)
        assertEquals("我的备注", vm.grpDisplayName.value)
        assertTrue(vm.members.value.isEmpty())
    }

    @Test
    fun agencyBalanceAndBranchManagersFailIntoApiExceptionsWithoutABackend() = runBlocking {
        val balance = AgencyBalanceViewModel()
        // Both types 0 and 1 are tried. Each must return a failed Result holding an ApiException
        // rather than throw.
        listOf(0, 1).forEach { type ->
            val result = balance.getData(type)
            assertTrue("type $type: $result", result.exceptionOrNull() is ApiException)
        }
        val managers = BranchManageViewModel()
        assertTrue(managers.addBranchManager("13800000000").exceptionOrNull() is ApiException)
        assertTrue(managers.branchManagers().exceptionOrNull() is ApiException)
    }

    /** Opens the TIM chat the way the program does (ChatActivity.navToChat), with the intent it starts. */
    private fun openTimChat(identify: String, type: TIMConversationType): TimChatActivity {
        // A ContextWrapper that records the intent instead of starting it captures exactly what
        // navToChat builds. The chat activity is then built from that intent.
        var started: Intent? = null
        val caller = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun startActivity(intent: Intent) { started = intent }
        }
        TimChatActivity.navToChat(caller, identify, type)
        val chat = Robolectric.buildActivity(TimChatActivity::class.java, started).setup().get()
        settle()
        return chat
    }

    @Test
    fun aTextSentInATimChatJoinsTheListAndFailsThereWithTheImStandInsErrorAndBlankTextIsRefused() {
        val chat = openTimChat("u7", TIMConversationType.C2C)
        val input = chat.findViewById<ChatInput>(R.id.input_panel)!!
        // The send button is the input panel's only Button child; single() fails the test if the
        // layout holds none or several.
        val send = (0 until input.childCount).map { input.getChildAt(it) }.filterIsInstance<Button>().single()

        // Blank text is refused with a toast before anything is sent.
        input.setText("   ")
        send.performClick()
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast())

        input.setText("今天摘梨")
        send.performClick()
        settle()
        val texts = screenTexts(chat.window.decorView)
        // The sent text stays in the list beside the error text. The input is cleared even though
        // the send failed.
        assertTrue(texts.toString(), "今天摘梨" in texts && "IM service not available" in texts)
        assertEquals("", input.text.toString())
    }

    @Test
    fun aGroupChatsMoreButtonOpensTheGroupsInfo() {
        val chat = openTimChat("g1", TIMConversationType.Group)
        // In a group chat the title bar's more button opens GroupProfileActivity, whose screen
        // shows the group id it was given.
        chat.findViewById<TemplateTitleBar>(R.id.template_blur_title)!!.binding.imageViewMore.performClick()
        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(GroupProfileActivity::class.java.name, opened.component!!.className)
        val info = Robolectric.buildActivity(GroupProfileActivity::class.java, opened).setup().get()
        assertTrue("群ID: g1" in screenTexts(info.window.decorView))
    }

    @Test
    fun aTextSentInAChatReachesTheImStandInFailsAndAResendFailsAgain() {
        val vm = ChatViewModel()
        vm.init("u7", false, "Orchard Lin")
        Start.idle()
        // A single space counts as blank: the toast appears and no message is added.
        vm.sendTextMessage(" ")
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast())
        assertTrue(vm.messages.value.isEmpty())

        // inputText is filled as the screen would before sending, and must be empty after the
        // send.
        vm.inputText.value = "今天摘梨"
        vm.sendTextMessage("今天摘梨")
        idleUntil { ShadowToast.getTextOfLatestToast() == "发送失败" }
        val sent = vm.messages.value.single()
        assertEquals(Message.MessageState.FAIL, sent.state)
        assertEquals("", vm.inputText.value)

        // Resending the failed message shows the resend toast and ends failed again. The list
        // still holds a single message, not a second one.
        vm.resendMessage(sent)
        assertEquals("重发消息...", ShadowToast.getTextOfLatestToast())
        idleUntil { ShadowToast.getTextOfLatestToast() == "发送失败" }
        assertEquals(Message.MessageState.FAIL, vm.messages.value.single().state)
    }

    @Test
    fun theContactsLayOutWithoutFriendsFromTheImStandInAndTheirPublicGroupsOpenTheGroupList() {
        val contacts = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        settle()
        // The contacts screen lays out with no friends. The public groups button opens
        // GroupListActivity with the type extra Public.
        contacts.findViewById<android.view.View>(R.id.btnPublicGroup)!!.performClick()
        val opened = shadowOf(contacts).nextStartedActivity
        assertEquals(GroupListActivity::class.java.name, opened.component!!.className)
        assertEquals("Public", opened.getStringExtra("type"))
    }

    @Test
    fun theCityChooserReadsTheCitiesAndHotCitiesOfTheBackendAndFailsWithoutIt() = runBlocking {
        // The record file maps the city list path to its reply. The cities must come back in the
        // order given, and Hangzhou appears in both lists.
        val records = File.createTempFile("cities", ".json").apply {
            deleteOnExit()
            writeText(
                """{"/app/address/getCityList.do": {"content": {"hotCities": [{"id": 1, "name": "Hangzhou", "pinyinInitials": "H"}],
                 "cities": [{"id": 2, "name": "Beijing", "pinyinInitials": "B"}, {"id": 1, "name": "Hangzhou", "pinyinInitials": "H"}]}}}"""
            )
        }
        val backend = BackendStandIn(records)
        // The backend's port goes through the start.port property before Start.pointAtThisMachine
        // aims the app at it.
        System.setProperty("start.port", backend.start().toString())
        try {
            Start.pointAtThisMachine()
            val cities = ChooseLocationActivity.MyViewModel().getCityList(0).getOrThrow()
            assertEquals(listOf("Beijing", "Hangzhou"), cities.cities.map { it.name })
            assertEquals(listOf("Hangzhou"), cities.hotCities.map { it.name })
        } finally {
            // The backend is stopped in finally so a failed assertion does not leave it running.
            // The call after the try then has nothing to reach and must fail with an ApiException.
            backend.stop()
        }
        assertTrue(ChooseLocationActivity.MyViewModel().getCityList(0).exceptionOrNull() is ApiException)
    }

    /**
     * Wraps data in the chat server's envelope with code 0 and an empty msg, the shape these tests
     * use for a successful reply.
     */
    private fun jim(data: String) = """{"code": 0, "msg": "", "data": $data}"""

    @Test
    fun theContactsListTheChatServersFriendsUnderTheLettersOfTheirNamesAfterTheNewFriendsAndGroupsRows() {
        LiveBackend.pointAppHere()
        // The friends arrive as u32 then u31. The rows must start with the new-friends and groups
        // entries, then L with u31, and Z at index 4 before u32. So the friends are regrouped by
        // letter, not kept in arrival order.
        LiveBackend.replies["/jim/friends/listall"] = jim("""{"items": [{"user_id": "u32", "nickname": "张茶农"}, {"user_id": "u31", "nickname": "李果农"}]}""")
        val vm = ContactsViewModel()
        LiveBackend.waitFor { vm.friends.value.isNotEmpty() }
        val rows = vm.rows.value
        assertEquals(listOf(ContactsRow.NewFriendsEntry, ContactsRow.GroupEntry, ContactsRow.Header("L")), rows.take(3))
        assertEquals(listOf("u31", "u32"), rows.filterIsInstance<ContactsRow.Friend>().map { it.friend.userId })
        assertEquals(ContactsRow.Header("Z"), rows[4])
    }

    @Test
    fun theGroupsAndTheBlackListListTheChatServersRecordsAndARemovedUserLeavesTheBlackList() {
        LiveBackend.pointAppHere()
        // The reply's offset is empty, and hasMore must then be false.
        LiveBackend.replies["/jim/groups/mygroups"] = jim("""{"items": [{"group_id": "g51", "group_name": "梨园合作社"}], "offset": ""}""")
        LiveBackend.replies["/jim/users/blockusers/list"] = jim("""{"items": [{"user_id": "u61", "nickname": "赵某"}], "offset": ""}""")
        val groups = GroupsViewModel()
        val blocked = BlackListViewModel()
        LiveBackend.waitFor { groups.groups.value.isNotEmpty() && blocked.items.value.isNotEmpty() }
        assertEquals(listOf("梨园合作社"), groups.groups.value.map { it.groupName })
        assertFalse(groups.hasMore.value)

        LiveBackend.replies["/jim/users/blockusers/del"] = jim("null")
        // Removing the only blocked user sends its id to the delete path, answered with null data.
        // The item leaves the list and a message is set.
        blocked.remove(blocked.items.value.single())
        LiveBackend.waitFor { blocked.message.value != null }
        assertEquals("已移除黑名单", blocked.message.value)
        assertTrue(blocked.items.value.isEmpty())
        assertTrue(LiveBackend.sent("/jim/users/blockusers/del"), "u61" in LiveBackend.sent("/jim/users/blockusers/del"))
    }

    @Test
    fun anAgreedFriendApplicationIsSentAndMarkedAgreedAndAnExpiredOneIsMarkedExpired() {
        LiveBackend.pointAppHere()
        // Two pending applications with status 0 and apply_time 2 and 1. The first item, u41, is
        // agreed and the second is rejected.
        LiveBackend.replies["/jim/friends/applications"] = jim(
            """{"items": [{"target_user": {"user_id": "u41", "nickname": "王菜农"}, "status": 0, "apply_time": 2},
                {"target_user": {"user_id": "u42", "nickname": "钱果农"}, "status": 0, "apply_time": 1}]}"""
        )
        val vm = FriendApplicationsViewModel()
        LiveBackend.waitFor { vm.items.value.size == 2 }
        LiveBackend.replies["/jim/friends/confirm"] = jim("null")
        vm.agree(vm.items.value[0])
        LiveBackend.waitFor { vm.message.value != null }
        assertEquals("已同意", vm.message.value)
        // The confirm body must carry the sponsor id with is_agree true.
        assertTrue(LiveBackend.sent("/jim/friends/confirm").contains(""""sponsor_id":"u41","is_agree":true"""))

        // message is cleared so the next wait sees only the reject's message.
        vm.message.value = null
        // With code 17103 and an empty msg, the reject is reported with the expired message, and
        // that item's status becomes STATUS_EXPIRED.
        LiveBackend.replies["/jim/friends/confirm"] = """{"code": 17103, "msg": ""}"""
        vm.reject(vm.items.value[1])
        LiveBackend.waitFor { vm.message.value != null }
        assertEquals("申请已过期", vm.message.value)
        assertEquals(listOf(FriendApplicationsViewModel.STATUS_AGREED, FriendApplicationsViewModel.STATUS_EXPIRED), vm.items.value.map { it.status })
    }

    @Test
    fun aFriendsRemarkIsSavedOnTheChatServerAndADeletedFriendReloadsTheFriendList() {
        LiveBackend.pointAppHere()
        val vm = PrivateProfileViewModel()
        vm.init("u31")
        LiveBackend.waitFor { !vm.isLoading.value }
        var saved: Boolean? = null
        // updateRemark reports through its callback. Both the remark value and the setdisplayname
        // body carry the new name.
        vm.updateRemark("老李") { saved = it }
        LiveBackend.waitFor { saved != null }
        assertEquals(true, saved)
        assertEquals("老李", vm.remark.value)
        assertTrue(LiveBackend.sent("/jim/friends/setdisplayname").contains(""""friend_id":"u31","friend_display_name":"老李""""))

        // The refresh token of the shared jimViewModel is read before deleting. A successful
        // delete must raise it by exactly one.
        val token = jimViewModel.friendListRefreshToken.value
        var deleted: Pair<Boolean, String?>? = null
        vm.delFriend(false) { ok, msg -> deleted = ok to msg }
        LiveBackend.waitFor { deleted != null }
        assertEquals(true to "已删除好友", deleted)
        assertTrue(LiveBackend.sent("/jim/friends/del").contains(""""friend_ids":["u31"]"""))
        assertEquals(token + 1, jimViewModel.friendListRefreshToken.value)

        // A non-zero code with a msg makes delFriend report false, with the server's msg as its
        // text.
        LiveBackend.replies["/jim/friends/del"] = """{"code": 1, "msg": "不是好友"}"""
        deleted = null
        vm.delFriend(false) { ok, msg -> deleted = ok to msg }
        LiveBackend.waitFor { deleted != null }
        assertEquals(false to "不是好友", deleted)
    }

    @Test
    fun aDeletedFriendCanBeAddedAgainAtOnce() {
        LiveBackend.pointAppHere()
        // users/info answers is_friend true first, giving NONE. It is swapped to false before the
        // delete, so after the delete the state is CAN_ADD at once.
        LiveBackend.replies["/jim/users/info"] = jim("""{"user_id": "u31", "nickname": "李果农", "is_friend": true}""")
        val vm = PrivateProfileViewModel()
        vm.init("u31")
        LiveBackend.waitFor { vm.friendAddState.value == FriendAddState.NONE }

        LiveBackend.replies["/jim/friends/del"] = jim("null")
        LiveBackend.replies["/jim/users/info"] = jim("""{"user_id": "u31", "nickname": "李果农", "is_friend": false}""")
        var deleted: Boolean? = null
        vm.delFriend(false) { ok, _ -> deleted = ok }
        LiveBackend.waitFor { deleted != null }
        assertEquals(true, deleted)
        assertEquals(FriendAddState.CAN_ADD, vm.friendAddState.value)
    }

    @Test
    fun twoFriendApplicationsSentAtTheSameTimeAreBothListed() {
        LiveBackend.pointAppHere()
        // Both applications share an apply_time of 7, and the screen must still list both names.
        LiveBackend.replies["/jim/friends/applications"] = jim(
            """{"items": [{"target_user": {"user_id": "u41", "nickname": "王菜农"}, "status": 0, "apply_time": 7},
                {"target_user": {"user_id": "u42", "nickname": "钱果农"}, "status": 0, "apply_time": 7}]}"""
        )
        val screen = Robolectric.buildActivity(FriendApplicationsActivity::class.java).setup().get()
        var texts = emptyList<String>()
        // The loop settles and reads the screen up to 40 times, stopping as soon as the second
        // name appears.
        for (attempt in 0 until 40) {
            settle()
            texts = screenTexts(screen.window.decorView)
            if ("钱果农" in texts) break
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("王菜农", "钱果农")))
    }

    @Test
    fun aGroupsProfileListsItsMembersAndItsRemarkFromTheChatServer() {
        LiveBackend.pointAppHere()
        LiveBackend.replies["/jim/groups/info"] = jim("""{"group_id": "g51", "group_name": "梨园合作社", "grp_display_name": "梨园"}""")
        LiveBackend.replies["/jim/groups/members/list"] = jim(
            """{"items": [{"user_id": "u31", "nickname": "李果农", "role": 1}, {"user_id": "u32", "nickname": "张茶农", "role": 0}]}"""
        )
        val vm = GroupProfileViewModel()
        vm.init("g51")
        LiveBackend.waitFor { !vm.isLoading.value && vm.members.value.isNotEmpty() }
        assertEquals(listOf("李果农", "张茶农"), vm.members.value.map { it.nickname })
        assertEquals("梨园合作社", vm.groupName.value)
        // The group's grp_display_name is written into GroupRemarkCache, the same cache the
        // no-backend group test reads from.
        assertEquals("梨园", GroupRemarkCache.get("g51"))
    }

    @Test
    fun aPictureAndAVoiceMessageJoinTheChatAndFailOnTheImStandIn() {
        val vm = ChatViewModel()
        vm.init("u7", false, "Orchard Lin")
        Start.idle()
        val picture = File.createTempFile("pear", ".jpg").apply { deleteOnExit() }
        vm.sendImageMessage(picture.path, 640, 480)
        vm.sendVoiceMessage(File.createTempFile("voice", ".amr").apply { deleteOnExit() }.path, 3)
        // The wait is for two toasts, one per failed send. Both messages stay in the list in the
        // order sent, each in FAIL state.
        LiveBackend.waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(Message.MessageState.FAIL, Message.MessageState.FAIL), vm.messages.value.map { it.state })
    }

    /** Starts the merchant's service chat the way a goods or order page does, and returns the chat it opens (null: none). */
    private fun merchantChat(merchantID: Int, card: PendingCard?): Intent? {
        var started: Intent? = null
        val caller = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun startActivity(intent: Intent) { started = intent }
        }
        MerchantChatHelper.start(caller, merchantID, null, card)
        // The wait ends once an intent was started or any toast was shown, so a refused start
        // returns null.
        LiveBackend.waitFor { started != null || ShadowToast.shownToastCount() > 0 }
        return started
    }

    @Test
    fun aGoodsOrOrderCardGoesWithTheMerchantsServiceChatAndItsSendFailsOnTheImStandIn() {
        LiveBackend.pointAppHere()
        LiveBackend.replies["/jim/group-for-merchant-chat"] = """{"status": 200, "message": "ok", "content": {"group_id": "g77", "group_name": "果园小铺客服"}}"""
        // The order card travels in the intent as a serializable extra, beside the group id g77
        // and the group flag.
        val card = PendingCard(PendingCard.Type.ORDER, orderNo = "NO20261213", orderGoodsName = "砀山酥梨 5斤", orderTotalMoney = 29.9)
        val intent = merchantChat(9, card)!!
        assertTrue(LiveBackend.sent("/jim/group-for-merchant-chat"), "merchantID=9" in LiveBackend.sent("/jim/group-for-merchant-chat"))
        assertEquals("g77", intent.getStringExtra(V3ChatActivity.EXTRA_CONVERSATION_ID))
        assertTrue(intent.getBooleanExtra(V3ChatActivity.EXTRA_IS_GROUP, false))

        val vm = ChatViewModel()
        vm.init("g77", true, intent.getStringExtra(V3ChatActivity.EXTRA_TITLE)!!)
        vm.setPendingCard(intent.getSerializableExtra(V3ChatActivity.EXTRA_PENDING_CARD) as PendingCard)
        // Sending the pending card clears it and adds one message, which then fails.
        vm.sendPendingCard()
        LiveBackend.waitFor { vm.messages.value.singleOrNull()?.state == Message.MessageState.FAIL }
        assertNull(vm.pendingCard.value)
        assertEquals(Message.MessageState.FAIL, vm.messages.value.single().state)
    }

    @Test
    fun aMerchantChatNeedsAShopAndAServiceGroup() {
        LiveBackend.pointAppHere()
        // Merchant id 0 is refused with a toast before any request is made.
        assertNull(merchantChat(0, null))
        assertEquals("店铺信息缺失", ShadowToast.getTextOfLatestToast())
        assertTrue(LiveBackend.requests.isEmpty())

        // The toasts are reset because merchantChat's wait ends on any toast and would otherwise
        // return at once on the earlier one.
        ShadowToast.reset()
        // An empty content holds no group, so no chat opens and a toast reports the failure.
        LiveBackend.replies["/jim/group-for-merchant-chat"] = """{"status": 200, "message": "ok", "content": {}}"""
        assertNull(merchantChat(9, null))
        assertEquals("获取客服群失败", ShadowToast.getTextOfLatestToast())
    }
}
