package com.lornera.app.v3.wemedia

import backend.BackendStandIn
import com.alrezo.tornado.model.bean.AttentionModel
import com.alrezo.tornado.start.Start
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import com.lornera.app.v3.wemedia.mine.XcMyCollectionViewModel
import com.lornera.app.v3.wemedia.mine.XcMyHistoriesViewModel
import com.lornera.app.v3.wemedia.mine.XcMyMessageViewModel
import com.lornera.app.v3.wemedia.mine.XcUserHomeViewModel
import com.lornera.app.v3.wemedia.mine.XcUserListDest
import com.lornera.app.v3.wemedia.mine.XcUserListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The we-media mine pages (collection, histories, messages, fans and follows, a user's home) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WeMediaMinePagesTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        val records = File.createTempFile("wemedia-mine", ".json").apply {
            deleteOnExit()
            writeText(
                """{"/app/xc/queryCollection.do": {"content": [{"collectionKeyID": 5, "detailsKeyID": 101}]},
                 "/app/xc/historyrecords.do": {"content": [{"historyrecordKeyID": 6, "detaisKeyID": 102, "userName": "Tea Grower"}]},
                 "/app/xc/getMessage.do": {"content": [{"messageKeyID": 1, "sort": "Comments", "valid": 1, "creatime": "", "status": 0}]},
                 "/app/xc/messageNotice.do": {"content": [{"notifyKeyID": 31, "title": "Orchard Lin liked your article"}]},
                 "/app/xc/deleteNotify.do": {"result": "fail", "error": "Notice already deleted"},
                 "/app/xc/queryFans.do": {"content": [{"followID": 7, "fansName": "Orchard Lin", "fansStatus": 0}]},
                 "/app/xc/queryAttention.do": {"content": []},
                 "/app/xc/attention.do": {"content": 1},
                 "/app/xc/dynamicHome.do": {"content": {"userID": 7, "userName": "Orchard Lin"}}}"""
            )
        }
        backend = BackendStandIn(records)
        // One port for the whole class: the app's service keeps the address it was built with.
        port = backend.start(port)
        System.setProperty("start.port", port.toString())
        Start.pointAtThisMachine()
    }

    @After
    fun stopBackend() = backend.stop()

    companion object {
        private var port = 0
    }

    @Test
    fun collectionAndHistoriesListTheirArticles() = runBlocking {
        assertEquals(listOf(101), XcMyCollectionViewModel().xcQueryCollection().getOrThrow().map { it.detailsKeyID })
        val histories = XcMyHistoriesViewModel().xcHistoryRecords().getOrThrow()
        assertEquals(listOf("Tea Grower"), histories.map { it.userName })
    }

    @Test
    fun messagesListByTypeAndAFailedDeleteCarriesTheServersText() = runBlocking {
        val viewModel = XcMyMessageViewModel()
        val type = viewModel.xcGetMessageType().getOrThrow().single()
        assertEquals("Comments", type.sort)
        val notices = viewModel.xcMessageNotice(type.messageKeyID).getOrThrow()
        assertEquals(listOf(31), notices.map { it.notifyKeyID })
        assertEquals("Notice already deleted", viewModel.xcDeleteNotify("31").exceptionOrNull()!!.message)
    }

    @Test
    fun followingAFanPublishesTheNewStatusAndAnEmptyFollowListIsEmpty() = runBlocking {
        val viewModel = XcUserListViewModel()
        val fan: AttentionModel = viewModel.xcQueryFans(3).getOrThrow().single()
        assertEquals("Orchard Lin", fan.fansName)
        assertEquals(emptyList<AttentionModel>(), viewModel.xcQueryAttention(3).getOrThrow())
        viewModel.attention(null, fan, XcUserListDest(type = 2, userId = 3))
        assertEquals(Pair(7, 1), globalArticleViewModel.fansState.value)
    }

    @Test
    fun aUsersHomeLoadsTheUserAndFailsWithoutTheServer() = runBlocking {
        val viewModel = XcUserHomeViewModel(userId = 7)
        assertEquals("Orchard Lin", viewModel.xcDynamicHome().getOrThrow().userName)

        backend.stop()
        assertTrue(viewModel.xcDynamicHome().isFailure)
        assertTrue(XcMyCollectionViewModel().xcQueryCollection().isFailure)
    }
}
