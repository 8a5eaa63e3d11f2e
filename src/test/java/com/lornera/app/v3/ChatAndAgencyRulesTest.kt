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
import com.alrezo.tornado.uiv2.home.chooselocation.ChooseLocationActivity
import backend.BackendStandIn
import java.io.File
import com.github.promeg.pinyinhelper.Pinyin
import com.lornera.app.v3.agency.branch.BranchManageViewModel
import com.lornera.app.v3.agency.report.AgencyBalanceViewModel
import com.lornera.app.v3.chat.ChatViewModel
import com.lornera.app.v3.chat.GroupRemarkCache
import com.lornera.app.v3.chat.contacts.ContactsViewModel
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

    private fun idleUntil(done: () -> Boolean) {
        repeat(40) { if (done()) return; Start.idle() }
    }

    @Test
    fun contactsAreGroupedByTheFirstLetterOfTheirPinyin() {
        assertEquals("Z", ContactsViewModel.letterOf(Pinyin.toPinyin("张三", "")))
        assertEquals("L", ContactsViewModel.letterOf(" li"))
        assertEquals("#", ContactsViewModel.letterOf("3abc"))
        assertEquals("#", ContactsViewModel.letterOf(null))
    }

    @Test
    fun conversationSearchClearsWithItsKeywordAndFindsNothingForBlank() {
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
        idleUntil { !vm.isLoading.value && vm.error.value != null }
        assertEquals("加载失败，请稍后重试", vm.error.value)
        assertFalse(vm.isLoading.value)
        assertTrue(vm.items.value.isEmpty())
    }

    @Test
    fun groupProfileKeepsTheCachedRemarkWhenTheGroupCannotBeFetched() {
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
        val send = (0 until input.childCount).map { input.getChildAt(it) }.filterIsInstance<Button>().single()

        input.setText("   ")
        send.performClick()
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast())

        input.setText("今天摘梨")
        send.performClick()
        settle()
        val texts = screenTexts(chat.window.decorView)
        assertTrue(texts.toString(), "今天摘梨" in texts && "IM service not available" in texts)
        assertEquals("", input.text.toString())
    }

    @Test
    fun aGroupChatsMoreButtonOpensTheGroupsInfo() {
        val chat = openTimChat("g1", TIMConversationType.Group)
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
        vm.sendTextMessage(" ")
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast())
        assertTrue(vm.messages.value.isEmpty())

        vm.inputText.value = "今天摘梨"
        vm.sendTextMessage("今天摘梨")
        idleUntil { ShadowToast.getTextOfLatestToast() == "发送失败" }
        val sent = vm.messages.value.single()
        assertEquals(Message.MessageState.FAIL, sent.state)
        assertEquals("", vm.inputText.value)

        vm.resendMessage(sent)
        assertEquals("重发消息...", ShadowToast.getTextOfLatestToast())
        idleUntil { ShadowToast.getTextOfLatestToast() == "发送失败" }
        assertEquals(Message.MessageState.FAIL, vm.messages.value.single().state)
    }

    @Test
    fun theContactsLayOutWithoutFriendsFromTheImStandInAndTheirPublicGroupsOpenTheGroupList() {
        val contacts = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        settle()
        contacts.findViewById<android.view.View>(R.id.btnPublicGroup)!!.performClick()
        val opened = shadowOf(contacts).nextStartedActivity
        assertEquals(GroupListActivity::class.java.name, opened.component!!.className)
        assertEquals("Public", opened.getStringExtra("type"))
    }

    @Test
    fun theCityChooserReadsTheCitiesAndHotCitiesOfTheBackendAndFailsWithoutIt() = runBlocking {
        val records = File.createTempFile("cities", ".json").apply {
            deleteOnExit()
            writeText(
                """{"/app/address/getCityList.do": {"content": {"hotCities": [{"id": 1, "name": "Hangzhou", "pinyinInitials": "H"}],
                 "cities": [{"id": 2, "name": "Beijing", "pinyinInitials": "B"}, {"id": 1, "name": "Hangzhou", "pinyinInitials": "H"}]}}}"""
            )
        }
        val backend = BackendStandIn(records)
        System.setProperty("start.port", backend.start().toString())
        try {
            Start.pointAtThisMachine()
            val cities = ChooseLocationActivity.MyViewModel().getCityList(0).getOrThrow()
            assertEquals(listOf("Beijing", "Hangzhou"), cities.cities.map { it.name })
            assertEquals(listOf("Hangzhou"), cities.hotCities.map { it.name })
        } finally {
            backend.stop()
        }
        assertTrue(ChooseLocationActivity.MyViewModel().getCityList(0).exceptionOrNull() is ApiException)
    }
}
