package com.lornera.app.v3

import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.start.Start
import com.github.promeg.pinyinhelper.Pinyin
import com.lornera.app.v3.agency.branch.BranchManageViewModel
import com.lornera.app.v3.agency.report.AgencyBalanceViewModel
import com.lornera.app.v3.chat.GroupRemarkCache
import com.lornera.app.v3.chat.contacts.ContactsViewModel
import com.lornera.app.v3.chat.friends.FriendApplicationsViewModel
import com.lornera.app.v3.chat.profile.GroupProfileViewModel
import com.lornera.app.v3.info.InfoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that the chat, messages and agency jobs rest on, and their error paths with no backend on this machine. */
@RunWith(RobolectricTestRunner::class)
class ChatAndAgencyRulesTest {

    @Before
    fun pointAtThisMachine() = Start.pointAtThisMachine()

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
}
