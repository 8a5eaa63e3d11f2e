/*
 * Tests the we-media view models and job functions against a BackendStandIn that answers the JSON
 * record set up for each request path and keeps the requests it receives. Before each test a new
 * record file is written, the backend is started on the class-wide port and the app's Start is
 * pointed at this machine. After each test the backend is stopped. Most tests first drive a call
 * to success, then stop the backend midway and repeat the call to check what the failure path
 * leaves behind. Dialogs are checked by fragment tag after idling the Robolectric main looper, and
 * results shared between screens are read from globalArticleViewModel.
 */
package com.lornera.app.v3.wemedia

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import backend.BackendStandIn
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.EinsteinReleaseResultModel
import com.alrezo.tornado.model.bean.Pendingreview
import com.alrezo.tornado.model.bean.StatusList
import com.alrezo.tornado.model.bean.xc.XcCategory
import com.alrezo.tornado.model.bean.xc.XcTopping
import androidx.compose.runtime.mutableIntStateOf as intState
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.wemedia.article.ArticleDetailsViewModel
import com.lornera.app.v3.wemedia.article.CommentBottomState
import com.lornera.app.v3.wemedia.article.likeComment
import com.lornera.app.v3.wemedia.article.submitArticleComment
import com.lornera.app.v3.wemedia.mine.offlineArticle
import com.lornera.app.v3.wemedia.mine.uplineArticle
import com.lornera.app.v3.wemedia.release.confirmToppingPayment
import com.lornera.app.v3.wemedia.report.ArticleReportViewModel
import java.net.URL
import com.alrezo.tornado.start.Start
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.wemedia.flow.ArticleListViewModel
import com.lornera.app.v3.wemedia.flow.loadArticlesWithPageState
import com.lornera.app.v3.wemedia.mine.XcMyArticlesDest
import com.lornera.app.v3.wemedia.mine.XcMyArticlesStatusViewModel
import com.lornera.app.v3.wemedia.mine.XcMyArticlesViewModel
import com.lornera.app.v3.wemedia.mine.deleteArticle
import com.lornera.app.v3.wemedia.release.ArticleReleaseViewModel
import com.lornera.app.v3.wemedia.release.submitArticle
import com.lornera.app.v3.wemedia.release.payReleaseOrder
import com.lornera.app.v3.wemedia.release.calculateAndInsertMedia
import com.lornera.app.v3.wemedia.article.rewardArticle
import com.lornera.app.v3.wemedia.article.fetchGoodsAndShowSpecification
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.activity.viewModels
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity
import org.robolectric.Robolectric
import com.lornera.app.v3.wemedia.tok.XcTikViewModel
import com.lornera.app.v3.wemedia.tok.loadXcTikPage
import com.lornera.app.v3.wemedia.tok.doAttention
import com.lornera.app.v3.wemedia.tok.doLike
import com.lornera.app.v3.wemedia.tok.doReward
import com.zj.statelayout.PageState
import com.lornera.app.v3.helper.obtain
import com.lornera.app.sqldelight.database
import com.lornera.app.v3.helper.LoadingState as Loading
import com.lornera.app.v3.wemedia.article.attentionUser
import com.lornera.app.v3.wemedia.article.collectArticle
import com.lornera.app.v3.wemedia.article.likeArticle
import com.lornera.app.v3.wemedia.flow.ArticleSearchViewModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import android.os.Looper
import com.alrezo.tornado.model.bean.FirstEvent
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The rules that the we-media jobs rest on, against the backend stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
class WeMediaRulesTest {

    private lateinit var backend: BackendStandIn

    /**
     * Runs before every test, so each test starts with a running backend and the full record set
     * below, even when an earlier test stopped or replaced it.
     */
    @Before
    fun startBackend() {
        // A temp file carries the records to the backend; it is filled inside apply, so it is
        // complete before BackendStandIn is built from it.
        val records = File.createTempFile("wemedia", ".json").apply {
            // The file is only removed when the JVM exits, so a temp file from every test stays on
            // disk until the run ends.
            deleteOnExit()
            // Each key is a request path and each value is the body returned for it, wrapped in
            // "content". Paths with no record here, such as the delete, report or status calls,
            // are still called by some tests.
            writeText(
                """{"/app/xc/list.do": {"content": [
                  {"detaisKeyID": 101, "userID": 7, "userName": "Orchard Lin"},
                  {"detaisKeyID": 102, "userID": 8, "userName": "Tea Grower"}]},
                 "/app/xc/statuslist.do": {"content": {"count": 1, "publishCount": 1,
                  "obtained": {"obtained": [{"detaisKeyID": 103}], "obtainedCount": 1}}},
                 "/app/xc/comment.do": {"content": {"commentsKeyID": 9, "commentsValue": "Well pruned"}},
                 "/app/xc/commentsLike.do": {"content": 0},
                 "/app/xc/like.do": {"content": {"detaisKeyID": 101, "userID": 7, "goodNumber": 13, "goodStatus": 1}},
                 "/app/xc/collection.do": {"content": 1},
                 "/app/xc/attention.do": {"content": 1},
                 "/app/xc/reward.do": {"content": {"orderNo": "XR9", "rewardAmount": 5.0}},
                 "/app/combinedSales/getNewGoodsDetailsV1.do": {"content": {"merchantModel": {"merchantID": 3, "shopName": "Orchard shop",
                  "logoUrl": "", "notice": ""}, "commodityDetailsModel": {"commodityDetailsKeyID": 52, "goodsName": "Red apples",
                  "merchantId": 3, "state": 1, "selectTypeList": "1", "goodsImg": "", "goodsImgs": "", "minPrice": 12.5, "maxPrice": 12.5,
                  "stockSum": 40, "goodsSaleTypeList": [{"saleType": 1, "goodsID": 52, "goodsName": "Red apples", "unit": "kg",
                  "discountPrice": 12.5, "goodsPrice": 15, "goodsStock": 40, "multiSpecification": [{"goodsMultiSpecificationKeyID": 81,
                  "goodsID": 52, "specificationDescribe": "5 kg box", "inventory": 40, "unit": "box", "price": 12.5, "saleType": 1,
                  "moq": 1, "valid": 1}]}]}}},
                 "/app/xc/search.do": {"content": {"articles": [{"detaisKeyID": 104, "title": "Pear pruning"}],
                  "authors": [{"userID": 7, "userName": "Orchard Lin"}]}}}"""
            )
        }
        backend = BackendStandIn(records)
        // One port for the whole class: the app's service keeps the address it was built with.
        port = backend.start(port)
        // The port goes into a system property as a string, and this happens before
        // Start.pointAtThisMachine runs.
        System.setProperty("start.port", port.toString())
        Start.pointAtThisMachine()
    }

    /**
     * Also runs after tests that already called backend.stop() midway, so stop is called twice in
     * those tests.
     */
    @After
    fun stopBackend() = backend.stop()

    /** What the stand-in kept of the requests sent to [path]. */
    private fun sent(path: String) = URL("http://localhost:$port$path").readText()

    /**
     * JUnit builds a new test instance for each test, so the port is kept in the companion object
     * to outlive each instance.
     */
    companion object {
        // Starts at 0 for the first start call; the value returned by start is stored, and every
        // later test passes that port back in.
        private var port = 0
    }

    /**
     * The request goes to /app/xc/list.do, whose record holds two articles, 101 and 102.
     */
    @Test
    fun feedListsTheCategorysArticlesAndFailsIntoTheErrorPage() = runBlocking {
        val viewModel = ArticleListViewModel(XcCategory(1, "Orchards", 1))
        // The page state starts as LOADING, so the CONTENT and ERROR checks below show that the
        // load itself moved it.
        val pageState = mutableStateOf(PageState.LOADING.obtain())
        loadArticlesWithPageState(viewModel, pageState)
        assertEquals(listOf(101, 102), viewModel.articles.value!!.map { it.detaisKeyID })
        // A successful load both fills viewModel.articles and switches the page to CONTENT.
        assertEquals(PageState.CONTENT, pageState.value.state)

        backend.stop()
        // The same view model and page state are reused, so the ERROR seen here comes from the
        // failed request and not from a fresh state.
        loadArticlesWithPageState(viewModel, pageState)
        assertEquals(PageState.ERROR, pageState.value.state)
    }

    /**
     * Each page request is answered with the same two-article record, so appended pages repeat the
     * ids.
     */
    @Test
    fun shortVideoPagesAppendAndAFailedPageKeepsTheList() = runBlocking {
        val viewModel = XcTikViewModel()
        loadXcTikPage(viewModel)
        loadXcTikPage(viewModel)
        assertEquals(listOf(101, 102, 101, 102), viewModel.list.value!!.map { it.detaisKeyID })
        // Two successful loads leave page at 3, so each success moves the page on by one, from 1
        // to 2 to 3.
        assertEquals(3, viewModel.page)
        assertEquals(true, viewModel.hasMore.value)

        backend.stop()
        loadXcTikPage(viewModel)
        // A failed page neither drops nor duplicates the four loaded items and leaves the page
        // number at 3, so the next load asks for the same page again.
        assertEquals(4, viewModel.list.value!!.size)
        assertEquals(3, viewModel.page)
    }

    @Test
    fun aShortVideoIsLikedItsAuthorFollowedAndRewardedAndAFailedLikeKeepsThePage() = runBlocking {
        val viewModel = XcTikViewModel()
        loadXcTikPage(viewModel)
        // The page holds the first loaded item, 101, whose id matches the like record.
        val page = mutableStateOf<EinsteinContentListModel.ContentBean?>(viewModel.list.value!![0])
        doLike(viewModel, page, Loading(initialShow = true))
        // The like answer carries goodNumber 13 for article 101, and only that entry in the list
        // takes it; the second item keeps 0.
        assertEquals(listOf(13, 0), viewModel.list.value!!.map { it.goodNumber })
        assertEquals(1, page.value!!.goodStatus)

        val fans = mutableIntStateOf(0)
        doAttention(viewModel, page, Loading(initialShow = true), fans)
        // The attention record answers 1; the fan count goes from 0 to 1, and the shared fansState
        // pairs the author's userID 7 with that status 1.
        assertEquals(1, fans.intValue)
        assertEquals(Pair(7, 1), globalArticleViewModel.fansState.value)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val rewarding = Loading(initialShow = true)
        doReward(viewModel, 5.0, page, rewarding, activity)
        // Fragment transactions and posted work run only when the paused main looper is idled, so
        // the dialog lookup must come after this call.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PayDialogFragment") is PayDialogFragment)
        // the pay client reports the reward paid, as the pay SDKs' handlers do: the short video stops loading
        EventBus.getDefault().post(FirstEvent("PAY_SUCCESS_ACTION"))
        // Idling again lets the pay-success event be handled before the loading state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(rewarding.show)

        backend.stop()
        val failed = Loading(initialShow = true)
        doLike(viewModel, page, failed)
        assertFalse(failed.show)
        // The failed like leaves 13 from the earlier success, so a failure does not touch the
        // shown counts.
        assertEquals(13, page.value!!.goodNumber)
    }

    @Test
    fun releaseSucceedsAndAFailedReleaseShowsItsMessage() = runBlocking {
        val viewModel = ArticleReleaseViewModel()
        // The list has three items, and the last one has empty text; the submission is still
        // expected to succeed.
        viewModel.addressList.value = listOf(
            EinsteinContentListModel.ContentBean.XcAddressModelsBean(4, "Pruning"),
            EinsteinContentListModel.ContentBean.XcAddressModelsBean(2, "Cut the water shoots first."),
            EinsteinContentListModel.ContentBean.XcAddressModelsBean(2, ""),
        )
        val alert = CommonShowState()
        // The state starts at 2. A success is expected to set it to 1 and a failure to -1.
        val state = mutableIntStateOf(2)
        val result = mutableStateOf<EinsteinReleaseResultModel.ContentBean?>(null)
        submitArticle(viewModel, alert, state, result)
        assertEquals(1, state.intValue)

        backend.stop()
        // The state is put back to 2 so that the -1 below can only come from the failed second
        // submit.
        state.intValue = 2
        submitArticle(viewModel, alert, state, result)
        assertEquals(-1, state.intValue)
        // A failed release fills the alert's title with a message.
        assertTrue(alert.title.isNotEmpty())
    }

    @Test
    fun deletingAPendingArticleDropsItAndLowersItsCounter() = runBlocking {
        val first = EinsteinContentListModel.ContentBean().apply { detaisKeyID = 101 }
        val second = EinsteinContentListModel.ContentBean().apply { detaisKeyID = 102 }
        val viewModel = XcMyArticlesViewModel()
        viewModel.articles.value = listOf(first, second)
        val statusViewModel = XcMyArticlesStatusViewModel()
        // The pending-review part starts with a count of 2 and the same two articles as the list;
        // the other StatusList parts are left null.
        statusViewModel.statusList.value = StatusList(2, 0, null, Pendingreview(2, listOf(first, second)), null, null, null)
        val deleteState = CommonShowState(initialShow = true)
        // With the destination built from -4, the count that drops is the pending-review one.
        deleteArticle(viewModel, first, deleteState, XcMyArticlesDest(-4), statusViewModel)
        assertEquals(listOf(second), viewModel.articles.value)
        // The deleted article is removed from the list, the count falls from 2 to 1, and the
        // dialog state is closed.
        assertEquals(1, statusViewModel.statusList.value!!.pendingReview!!.pendingReviewCount)
        assertFalse(deleteState.show)
    }

    @Test
    fun aReportOnACommentIsSentWithItsReasonAndFailsWithoutTheServer() = runBlocking {
        val viewModel = ArticleReportViewModel()
        // The comment id is set on the view model, while report is called with article id 101.
        viewModel.commentsKeyID.value = 9
        assertTrue(viewModel.report(101, "Selling fake seedlings", "").isSuccess)
        val report = sent("/report/addReport")
        // The kept request must contain the reason text and "reportScenario":5; the body is passed
        // as the message so a failed check prints it.
        assertTrue(report, report.contains("Selling fake seedlings") && report.contains("\"reportScenario\":5"))

        backend.stop()
        // With the backend down, report returns a failed Result rather than throwing.
        assertTrue(viewModel.report(101, "Selling fake seedlings", "").isFailure)
    }

    @Test
    fun aToppingPaymentAnsweredUnpaidLeavesTheArticleUnpaid() = runBlocking {
        // The topping is parsed from JSON with only topKeyID 3 and localDay 7 set; every other
        // field keeps what Gson gives it.
        val topping = Gson().fromJson("""{"topKeyID": 3, "localDay": 7}""", XcTopping::class.java)
        val payState = CommonShowState()
        confirmToppingPayment(
            EinsteinContentListModel.ContentBean().apply { detaisKeyID = 101 }, ArticleReleaseViewModel(),
            mutableStateOf(topping), RuntimeEnvironment.getApplication(), payState
        )
        // payState starts closed and is still closed after the call.
        assertFalse(payState.show)
    }

    @Test
    fun myArticlesLoadForAStatusAndPutUpAndTakeDownAreSent() = runBlocking {
        val viewModel = XcMyArticlesViewModel()
        // xcStatuslist returns a Result; getOrThrow makes a failed request fail the test here. The
        // obtained list comes from the statuslist record, with the single id 103.
        val obtained = viewModel.xcStatuslist(-3).getOrThrow().obtained!!.obtained!!
        assertEquals(listOf(103), obtained.map { it.detaisKeyID })

        viewModel.articles.value = obtained
        val uplineState = CommonShowState(initialShow = true)
        uplineArticle(viewModel, obtained[0], uplineState)
        // Putting the article up removes it from this list, which held only 103, so the list ends
        // empty.
        assertEquals(emptyList<Any>(), viewModel.articles.value)
        assertFalse(uplineState.show)
        // The article is already out of the list; the call is checked only through the request it
        // sends.
        offlineArticle(viewModel, obtained[0], CommonShowState(initialShow = true))
        val statuses = sent("/app/xc/operationstatus.do")
        // Both status values must appear among the kept requests; the check does not tie either
        // value to either call.
        assertTrue(statuses, statuses.contains("\"status\":\"1\"") && statuses.contains("\"status\":\"2\""))
    }

    @Test
    fun aWrittenCommentIsSentAndTopsTheListAndALikeMarksTheComment() = runBlocking {
        val viewModel = ArticleDetailsViewModel(detailsKeyID = 101)
        // The comments start as an empty list, not null, so the sent comment can be put in front
        // of the list.
        viewModel.comments.value = emptyList()
        val bottom = CommentBottomState(initialShow = true, initString = "Well pruned")
        submitArticleComment(viewModel, bottom, LoadingState(initialShow = true))
        // The list takes the comment from the comment.do answer, id 9, and the input text is
        // cleared.
        assertEquals(listOf(9), viewModel.comments.value!!.map { it.commentsKeyID })
        assertEquals("", bottom.textFieldValue.text)
        assertTrue(sent("/app/xc/comment.do").contains("Well pruned"))

        val comment = mutableStateOf(viewModel.comments.value!![0])
        // intState is the import alias of mutableIntStateOf.
        val goodStatus = intState(0)
        viewModel.likeComment(9, LoadingState(initialShow = true), comment, goodStatus, intState(0))
        // The commentsLike record answers 0, yet both the separate status and the comment become
        // 1, so that 1 is not copied from the answer's content.
        assertEquals(1, goodStatus.intValue)
        assertEquals(1, comment.value.goodStatus)

        // written before the comments were shown: the sheet closes, the list loads later with the new comment
        val unloaded = ArticleDetailsViewModel(detailsKeyID = 101)
        val input = CommentBottomState(initialShow = true, initString = "Well pruned")
        submitArticleComment(unloaded, input, LoadingState(initialShow = true))
        assertFalse(input.show)
        // comments.value stays null here rather than becoming a one-item list.
        assertEquals(null, unloaded.comments.value)
    }

    @Test
    fun anArticleIsLikedCollectedAndItsAuthorFollowedAndAFailedCollectKeepsTheStatus() = runBlocking {
        val viewModel = ArticleDetailsViewModel(detailsKeyID = 101)
        val shown = mutableStateOf<EinsteinContentListModel.ContentBean?>(
            EinsteinContentListModel.ContentBean().apply { detaisKeyID = 101; userID = 7 }
        )
        // The article becomes the like answer, so it shows goodNumber 13, and the shared
        // likeState's first value is the article id 101.
        likeArticle(viewModel, Loading(initialShow = true), shown)
        assertEquals(13, viewModel.article.value!!.goodNumber)
        assertEquals(101, globalArticleViewModel.likeState.value!!.first)

        collectArticle(viewModel, Loading(initialShow = true), shown)
        assertEquals(1, viewModel.collectionStatus.value)
        // The collection answer 1 is written both to the view model's status and to the shown
        // article's collectionStats.
        assertEquals(1, shown.value!!.collectionStats)

        viewModel.attentionUser(shown, Loading(initialShow = true))
        assertEquals(1, shown.value!!.fansStats)
        assertEquals(Pair(7, 1), globalArticleViewModel.fansState.value)
        // The toast text is compared exactly, so a change to the message string breaks this check.
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())

        backend.stop()
        val loading = Loading(initialShow = true)
        collectArticle(viewModel, loading, shown)
        assertFalse(loading.show)
        // A failed collect closes the loading state and keeps the status 1 from the earlier
        // success.
        assertEquals(1, viewModel.collectionStatus.value)
    }

    @Test
    fun aSearchListsArticlesAndAuthorsAndFailsIntoTheErrorPage() = runBlocking {
        val viewModel = ArticleSearchViewModel()
        viewModel.keyword.value = "pear"
        // search returns the page state it reached, and it fills both articles and authors from
        // one answer.
        assertEquals(PageState.CONTENT, viewModel.search().state)
        assertEquals(listOf("Pear pruning"), viewModel.articles.value!!.map { it.title })
        assertEquals(listOf("Orchard Lin"), viewModel.authors.value!!.map { it.userName })
        viewModel.loadMore()
        assertEquals(2, viewModel.page)
        // loadMore moves the page to 2 and appends the same one-article answer, so the list holds
        // two.
        assertEquals(2, viewModel.articles.value!!.size)

        backend.stop()
        // After one loadMore the page is 2, so 1 is the value it had for the first search; it is
        // set back before the failing search.
        viewModel.page = 1
        assertEquals(PageState.ERROR, viewModel.search().state)
    }

    @Test
    fun aDraftIsSavedUpdatedInPlaceAndNotOverwrittenByAnEmptyArticle() {
        val viewModel = ArticleReleaseViewModel()
        viewModel.addressList.value = listOf(
            EinsteinContentListModel.ContentBean.XcAddressModelsBean(4, "Pruning"),
            EinsteinContentListModel.ContentBean.XcAddressModelsBean(2, "Cut the water shoots first."),
        )
        // saveDraft is run in blocking mode and the main looper is idled afterwards, so anything
        // it posted there has finished before the draft table is read.
        fun save() {
            runBlocking { viewModel.saveDraft() }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Drafts are read for the current user's ID as a Long; single() makes every check below
        // also assert that exactly one row exists.
        fun drafts() = database.xcDraftQueries.selectAll(FengViewModel.userBean.userID.toLong()).executeAsList()
        save()
        val id = viewModel.draftID.value!!
        assertEquals(listOf("Pruning", "Cut the water shoots first."), drafts().single().draft_json!!.map { it.text })

        viewModel.addressList.value = listOf(
            EinsteinContentListModel.ContentBean.XcAddressModelsBean(4, "Pruning pears"),
            EinsteinContentListModel.ContentBean.XcAddressModelsBean(2, "Cut the water shoots first."),
        )
        save()
        // The second save keeps the same row id and changes its text, so a draft is updated in
        // place rather than added.
        assertEquals(id, drafts().single().id)
        assertEquals("Pruning pears", drafts().single().draft_json!!.first().text)

        viewModel.addressList.value = listOf(
            EinsteinContentListModel.ContentBean.XcAddressModelsBean(4, ""),
            EinsteinContentListModel.ContentBean.XcAddressModelsBean(2, ""),
        )
        save()
        // A save of items that all have empty text leaves the stored "Pruning pears" draft
        // unchanged.
        assertEquals("Pruning pears", drafts().single().draft_json!!.first().text)
    }

    @Test
    fun anArticleWithNoItemsOpensInTheEditorWithOneTextItem() {
        val article = Gson().fromJson("""{"detaisKeyID": 5, "userID": 7, "valid": 1, "title": "Pear orchard", "xcAddressModels": []}""",
            EinsteinContentListModel.ContentBean::class.java)
        // created only: the editor takes the article in onCreate, before anything is drawn
        val screen = Robolectric.buildActivity(ArticleReleaseActivity::class.java,
            ArticleReleaseActivity.newIntent(RuntimeEnvironment.getApplication(), article)).create().get()
        // viewModels on the same activity returns the view model the activity itself obtained, so
        // the state it read in onCreate is visible here.
        val model by screen.viewModels<ArticleReleaseViewModel>()
        // An article whose item list is empty is opened with one item of type 2 and keeps its
        // title.
        assertEquals(listOf(2), model.addressList.value!!.map { it.type })
        assertEquals("Pear orchard", model.title.value)
    }

    @Test
    fun aRewardAsksForItsOrderAndOffersItToPayAndAFailedOneOnlyTellsWhy() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = ArticleDetailsViewModel(detailsKeyID = 101)
        val loading = Loading(initialShow = true)
        // this is the runBlocking scope, passed in as the scope the reward work runs in.
        rewardArticle(viewModel, 5.0, loading, activity, this)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loading.show)
        val pay = activity.supportFragmentManager.findFragmentByTag("PayDialogFragment")
        assertTrue(pay.toString(), pay is PayDialogFragment)
        // The dialog is removed with commitNow so that the failure check starts with no
        // PayDialogFragment present.
        activity.supportFragmentManager.beginTransaction().remove(pay!!).commitNow()

        backend.stop()
        val failed = Loading(initialShow = true)
        rewardArticle(viewModel, 5.0, failed, activity, this)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(failed.show)
        // A failed reward closes the loading state and adds no pay dialog.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PayDialogFragment") == null)
    }

    @Test
    fun theGoodsThatAnArticleLinksOpenTheirSpecificationsAndAGoodsNotFoundOnlyTellsWhy() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = ArticleDetailsViewModel(detailsKeyID = 101)
        // The goods id 52 matches commodityDetailsKeyID 52 in the goods-details record.
        val goods = EinsteinContentListModel.ContentBean.XcAddressModelsBean(5).apply { commodityKeyID = 52 }
        fetchGoodsAndShowSpecification(viewModel, goods, activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("SelectSpecificationAllDialogFragment") != null)

        backend.stop()
        // The copy asks for goods 53 while the backend is down.
        fetchGoodsAndShowSpecification(viewModel, goods.copy(commodityKeyID = 53), activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        // The first specification dialog is still attached, so a count of 1 shows that the failed
        // lookup added no second one.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "SelectSpecificationAllDialogFragment" })
    }

    @Test
    fun aPictureGoesInAtTheCaretSplittingItsTextAndIsReleasedWithTheArticle() = runBlocking {
        val viewModel = ArticleReleaseViewModel()
        val list = mutableListOf(
            EinsteinContentListModel.ContentBean.XcAddressModelsBean(4, "Pruning"),
            EinsteinContentListModel.ContentBean.XcAddressModelsBean(2, "Cut the shoots first."),
        )
        // The caret is in item 1 at offset 7. In "Cut the shoots first." offset 7 falls right
        // after "Cut the", so the text is split into "Cut the" and " shoots first.".
        viewModel.indexOfFocus = 1
        viewModel.selectionOfFocus = androidx.compose.ui.text.TextRange(7)
        // The callback receives the index for the new item and inserts a type 1 item with an image
        // path; the resulting order puts it at index 2, between the two halves.
        calculateAndInsertMedia(list, viewModel) { index ->
            list.add(index, EinsteinContentListModel.ContentBean.XcAddressModelsBean(1, videoImageURL = "xc/pear-tree.jpg"))
        }
        assertEquals(listOf(4, 2, 1, 2), list.map { it.type })
        assertEquals(listOf("Pruning", "Cut the", null, " shoots first."), list.map { it.text })
        // The focus index is cleared after the insert.
        assertEquals(null, viewModel.indexOfFocus)

        viewModel.addressList.value = list
        val state = mutableIntStateOf(2)
        submitArticle(viewModel, CommonShowState(), state, mutableStateOf(null))
        assertEquals(1, state.intValue)
        // The release request must carry the inserted image path; the body is also the failure
        // message.
        assertTrue(sent("/app/xc/savetoplist.do"), sent("/app/xc/savetoplist.do").contains("xc/pear-tree.jpg"))
    }

    @Test
    fun aNewArticlesToppingIsOfferedAsItsReleasesOrderAndAReleaseWithoutOrderOffersNothing() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = ArticleReleaseViewModel()
        viewModel.addressList.value = listOf(
            EinsteinContentListModel.ContentBean.XcAddressModelsBean(4, "Pruning"),
            EinsteinContentListModel.ContentBean.XcAddressModelsBean(2, "Cut the water shoots first."),
        )
        // The topping with topKeyID 3 is set on the view model before submitting, and the state
        // starts at 3.
        viewModel.currentTopping.value = Gson().fromJson("""{"topKeyID": 3, "localDay": 7}""", XcTopping::class.java)
        val state = mutableIntStateOf(3)
        val result = mutableStateOf<EinsteinReleaseResultModel.ContentBean?>(null)
        submitArticle(viewModel, CommonShowState(), state, result)
        // The release request carries "topLevel":3, matching the topping's topKeyID 3.
        assertTrue(sent("/app/xc/savetoplist.do"), sent("/app/xc/savetoplist.do").contains("\"topLevel\":3"))
        // The first backend's record set has no savetoplist answer with an order, so
        // payReleaseOrder returns false and shows no dialog.
        assertFalse(payReleaseOrder(result.value, state, activity))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PayDialogFragment") == null)

        // the server answers the new article with the order of its topping
        backend.stop()
        // A new backend with only the savetoplist record replaces the field, so the @After stop
        // reaches this one.
        backend = BackendStandIn(File.createTempFile("release", ".json").apply {
            deleteOnExit()
            writeText("""{"/app/xc/savetoplist.do": {"content": {"orderNo": "XT9", "payMoney": 2.0}}}""")
        })
        // It is started on the same port; its return value is not stored because the port is
        // already known.
        backend.start(port)
        submitArticle(viewModel, CommonShowState(), state, result)
        assertEquals(1, state.intValue)
        // This time the answer holds an order, so payReleaseOrder returns true and adds the pay
        // dialog once the looper is idled.
        assertTrue(payReleaseOrder(result.value, state, activity))
        shadowOf(Looper.getMainLooper()).idle()
        val pay = activity.supportFragmentManager.findFragmentByTag("PayDialogFragment")!!
        assertEquals("XT9", pay.requireArguments().getString("args_order_no"))
        // The dialog's arguments hold the order number and price from the answer; the delta 0.0
        // requires an exact 2.0.
        assertEquals(2.0, pay.requireArguments().getDouble("args_order_price"), 0.0)
    }
}
