package com.lornera.app.v3.wemedia

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import backend.BackendStandIn
import coil3.SingletonImageLoader
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareBottomState
import com.lornera.app.v3.helper.ShareViewModel
import com.lornera.app.v3.wemedia.tok.doShare
import com.lornera.app.v3.helper.uploadFile
import com.lornera.app.v3.wemedia.article.generateAndShowShare
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.alrezo.tornado.model.bean.AttentionModel
import com.alrezo.tornado.start.Start
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import com.lornera.app.v3.wemedia.mine.XcMyCollectionViewModel
import com.lornera.app.v3.wemedia.mine.XcMyHistoriesViewModel
import com.lornera.app.v3.wemedia.mine.XcMyMessageViewModel
import com.lornera.app.v3.wemedia.mine.XcUserHomeViewModel
import com.lornera.app.v3.wemedia.mine.XcUserListDest
import com.lornera.app.v3.wemedia.mine.XcUserListViewModel
import com.lornera.app.v3.wemedia.release.ArticleReleaseViewModel
import com.mohamedrejeb.calf.io.KmpFile
import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The we-media mine pages (collection, histories, messages, fans and follows, a user's home), an article's share and a
 * picture's upload, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WeMediaMinePagesTest {

    /**
     * Rebuilt in every test, and each test gets a fresh instance, so a test that stops it leaves
     * the next test unaffected.
     */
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
                 "/app/xc/dynamicHome.do": {"content": {"userID": 7, "userName": "Orchard Lin"}},
                 "/app/qrCode/generateQRCode.do": {"content": 55},
                 "/qiniu/uploadToken": {"status": 401, "message": "No upload right"}}"""
            )
        }
        backend = BackendStandIn(records)
        // One port for the whole class: the app's service keeps the address it was built with.
        port = backend.start(port)
        // Set before Start.pointAtThisMachine is called. Port starts at 0 and takes the number
        // start returns; later tests pass that same number back.
        System.setProperty("start.port", port.toString())
        Start.pointAtThisMachine()
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Kept in the companion because JUnit makes a new instance per test, and an instance field
     * would reset the port to 0 each time.
     */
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
        // single fails the test unless the record yields exactly one message type.
        val type = viewModel.xcGetMessageType().getOrThrow().single()
        assertEquals("Comments", type.sort)
        val notices = viewModel.xcMessageNotice(type.messageKeyID).getOrThrow()
        assertEquals(listOf(31), notices.map { it.notifyKeyID })
        // The deleteNotify record answers result "fail", and the failure's message is its error
        // text, unchanged.
        assertEquals("Notice already deleted", viewModel.xcDeleteNotify("31").exceptionOrNull()!!.message)
    }

    @Test
    fun followingAFanPublishesTheNewStatusAndAnEmptyFollowListIsEmpty() = runBlocking {
        val viewModel = XcUserListViewModel()
        val fan: AttentionModel = viewModel.xcQueryFans(3).getOrThrow().single()
        assertEquals("Orchard Lin", fan.fansName)
        // An empty content array comes back as a success holding an empty list, not as a failure.
        assertEquals(emptyList<AttentionModel>(), viewModel.xcQueryAttention(3).getOrThrow())
        viewModel.attention(null, fan, XcUserListDest(type = 2, userId = 3))
        // 7 is the fan's followID and 1 is the content of the attention.do answer.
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

    @Test
    fun aShareTakesTheArticlesCodeFromTheServerAndOpensThePlatformsAndAFailedCodeOpensNothing() {
        val article = mutableStateOf<EinsteinContentListModel.ContentBean?>(EinsteinContentListModel.ContentBean().apply {
            detaisKeyID = 101
            xcAddressModels = listOf(XcAddressModelsBean(4, "Pruning the pear trees"))
        })
        // The default cover, as a download before this share left it in the image disk cache.
        val cache = SingletonImageLoader.get(RuntimeEnvironment.getApplication()).diskCache!!
        // The entry is keyed by the default cover URL. It must be committed before the share runs,
        // or the cache does not return it.
        cache.openEditor("https://image2.media.example/xc_home_bg.png")!!.apply {
            cache.fileSystem.write(data) { write(ByteArray(16)) }
            commit()
        }
        val shareViewModel = ShareViewModel()
        val sheet = ShareBottomState()
        // Loading starts shown, so the later assertFalse proves the share hides it.
        val loading = LoadingState(initialShow = true)
        runBlocking { generateAndShowShare(article, loading, shareViewModel, sheet) }
        assertTrue(sheet.show && sheet.showPlatforms && !sheet.showMenus)
        assertFalse(loading.show)
        val param = shareViewModel.shareParam!!
        assertEquals(55, param.qrCode)
        // The title is the text of the type 4 item wrapped in 《》.
        assertEquals("《Pruning the pear trees》", param.title)
        // The article's detaisKeyID 101 ends up in miniPath as keyid=101. The message argument
        // prints the path if the check fails.
        assertTrue(param.miniPath, param.miniPath!!.contains("keyid=101"))

        backend.stop()
        val closed = ShareBottomState()
        val failing = LoadingState(initialShow = true)
        // A fresh ShareViewModel, so no shareParam carries over from the first share.
        runBlocking { generateAndShowShare(article, failing, ShareViewModel(), closed) }
        assertFalse(closed.show || failing.show)
    }

    @Test
    fun aPicturesUploadAsksTheServerForItsTokenAndARefusedTokenFailsThePicture() {
        val picture = XcAddressModelsBean(1)
        val upload = File.createTempFile("pear", ".jpg").apply { deleteOnExit(); writeBytes(ByteArray(64)) }
            .uploadFile(picture.uploadViewModel)
        // Polls at most 200 times, about two seconds, and idles the main looper each turn so work
        // posted there runs.
        repeat(200) { if (!upload.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // -1f is the progress value a failed upload leaves.
        assertEquals(-1f, picture.uploadViewModel.uploadProcess.value)
        // The toast shows the message from the token record's 401 answer.
        assertEquals("No upload right", ShadowToast.getTextOfLatestToast())
        assertNull(picture.videoImageURL)
    }

    @Test
    fun aPickedAudioGoesInBeforeTheClosingTextAndARefusedTokenLeavesItWithoutAddress() = runBlocking {
        val viewModel = ArticleReleaseViewModel()
        viewModel.addressList.value = listOf(XcAddressModelsBean(4, "Pruning"), XcAddressModelsBean(2, "Cut the shoots first."))
        val audio = File.createTempFile("birdsong", ".mp3").apply { deleteOnExit(); writeBytes(ByteArray(64)) }
        viewModel.insertAudio(RuntimeEnvironment.getApplication(), listOf(KmpFile(Uri.fromFile(audio))))
        val items = viewModel.addressList.value!!
        // The audio item, type 3, goes between the title (4) and the closing text (2), giving 4,
        // 3, 2.
        assertEquals(listOf(4, 3, 2), items.map { it.type })
        repeat(200) { if (items[1].uploadViewModel.uploadProcess.value != -1f) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(-1f, items[1].uploadViewModel.uploadProcess.value)
        assertNull(items[1].videoImageURL)
    }

    @Test
    fun aShortVideosShareTakesItsCodeAndOpensThePlatformsWithItsPictureAndAFailedCodeOpensNothing() {
        val video = XcAddressModelsBean(1, videoImageURL = "https://image2.media.example/pear-tree.png").apply {
            detaisKeyID = 101
            addressKeyID = 3
        }
        val article = mutableStateOf<EinsteinContentListModel.ContentBean?>(EinsteinContentListModel.ContentBean().apply {
            detaisKeyID = 101
            xcAddressModels = listOf(XcAddressModelsBean(4, "Pruning the pear trees"), video)
        })
        // the video's picture, as its download left it in the image disk cache
        val cache = SingletonImageLoader.get(RuntimeEnvironment.getApplication()).diskCache!!
        // Keyed by the video's own picture URL, which is the address the share uses as its cover.
        cache.openEditor(video.videoImageURL!!)!!.apply {
            cache.fileSystem.write(data) { write(ByteArray(16)) }
            commit()
        }
        val sheet = ShareBottomState()
        // The share stores its parameters on the video's own shareViewModel, not on a shared one.
        runBlocking { doShare(video, LoadingState(initialShow = true), article, sheet) }
        assertTrue(sheet.show && sheet.showPlatforms)
        assertEquals(video.videoImageURL, video.shareViewModel.shareParam!!.cover)

        backend.stop()
        val closed = ShareBottomState()
        runBlocking { doShare(video, LoadingState(initialShow = true), article, closed) }
        assertFalse(closed.show)
    }
}
