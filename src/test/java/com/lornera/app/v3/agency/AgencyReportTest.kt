/*
 * Runs the agency view models, share helpers and two screens against one BackendStandIn. It serves
 * the JSON records written in the companion object, whose keys are request paths. The server
 * starts the first time port is read. Before each test, pointHere puts that port in the start.port
 * property and then calls Start.pointAtThisMachine. Most tests call one suspend method under
 * runBlocking and compare its parsed Result with the matching record. The share, report-tab and
 * upgrade tests also check share state, the image disk cache or the text on the screen.
 */
package com.lornera.app.v3.agency

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import coil3.SingletonImageLoader
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity
import com.alrezo.tornado.uiv2.getFengViewModel
import com.lornera.app.v3.console.agri.composeNodes
import com.lornera.app.v3.console.agri.waitForText
import com.alrezo.tornado.start.Start
import com.lornera.app.v3.agency.branch.BranchAgencyListViewModel
import com.lornera.app.v3.agency.branch.BranchManageViewModel
import com.lornera.app.v3.agency.branch.BranchStatisticsViewModel
import com.lornera.app.v3.agency.branch.BranchUpgradeViewModel
import com.lornera.app.v3.agency.branch.ManageBranchScreenViewModel
import com.lornera.app.v3.agency.mine.AgencyAuthViewModel
import com.lornera.app.v3.agency.mine.AgencyInfoViewModel
import com.lornera.app.v3.agency.mine.AgencyMineViewModel
import com.lornera.app.v3.agency.mine.shareQrCode
import com.google.gson.Gson
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareBottomState
import com.lornera.app.v3.helper.ShareViewModel
import com.lornera.app.v3.agency.report.AgencyBalanceViewModel
import com.lornera.app.v3.agency.report.AgencyNewUserViewModel
import com.lornera.app.v3.agency.report.AgencyOrderListViewModel
import com.lornera.app.v3.agency.report.AgencySubAgencyViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Agency jobs against one backend stand-in for the class (a second stand-in in the same JVM leaves the HTTP client on a
 * stale connection): the mine page and the reports, orders by type, the QR code, authentication and the upper agency's
 * info, the managed branches, the branch managers, the branch statistics and the upgrade.
 */
@RunWith(RobolectricTestRunner::class)
class AgencyReportTest {

    companion object {
        private val port: Int by lazy {
            // The records file is temporary and deleted when the JVM exits. Each entry pairs a
            // request path with the body the matching view model call is expected to parse,
            // usually wrapped in a content field.
            val records = File.createTempFile("agency", ".json").apply {
                deleteOnExit()
                writeText(
                    """{"/app/agency/agencyFlow.do": {"content": [{"keyID": 1, "content": "Agency commission", "totalMoney": 12.5}]},
                     "/app/branch/branchFlowList.do": {"content": [{"keyID": 2, "content": "Branch commission", "totalMoney": 3.0}]},
                     "/app/auth/getAgencyInfo.do": {"content": {"agencyName": "Hillside Orchard Agency", "commissionSum": 88.8, "branchType": 1}},
                     "/app/agency/getInvitedUser.do": {"content": [{"userID": 41, "userName": "New User Qian"}]},
                     "/app/agency/subAgency.do": {"content": [{"userID": 42, "userName": "Sub Li"}]},
                     "/app/agency/getAgencyOrderList.do": {"content": [{"orderNo": "ORD-5501", "goodsName": "Spring Longjing Tea", "agencyValid": 1}]},
                     "/app/qrCode/generateQRCode.do": {"content": 77},
                     "/app/branch/branchAgencyDetail.do": {"content": {"userID": 9, "agencyName": "Upper Mountain Agency"}},
                     "/app/branch/branchStatistics.do": {"content": {"branchType": 1, "statistics": {"monthlySales": 5200.5,
                        "cityList": [{"cityCode": "330100", "cityName": "Hangzhou City"}],
                        "bestAgentOfTheMonth": [{"userID": 42, "userName": "Best Agent Li"}]}}},
                     "/app/branch/branchAgency.do": {"content": [{"userID": 44, "userName": "Listed Agent Wu"}]},
                     "/app/address/getAreaList.do": {"content": {"content": [{"code": "330000", "name": "Zhejiang",
                        "cityList": [{"code": "330100", "name": "Hangzhou"}]}]}}}"""
                )
            }
            // The lazy block ends with start(), so its return value is the port that the tests
            // hand to Start.
            BackendStandIn(records).start()
        }
    }

    @Before
    fun pointHere() {
        // The property is set before Start.pointAtThisMachine is called. BranchUpgradeFormTest
        // follows the same order.
        System.setProperty("start.port", port.toString())
        Start.pointAtThisMachine()
    }

    @Test
    fun theMinePageBalancePagesReportsAndBranchManagersListTheirRecords() = runBlocking {
        val balance = AgencyBalanceViewModel()
        // getData(0) yields the agencyFlow record and getData(1) the branchFlow record, so the
        // argument chooses between the two flow paths.
        assertEquals(listOf("Agency commission"), balance.getData(0).getOrThrow().map { it.content })
        assertEquals(listOf("Branch commission"), balance.getData(1).getOrThrow().map { it.content })
        assertEquals("Hillside Orchard Agency", AgencyMineViewModel().getAgencyInfo().getOrThrow().agencyName)
        // The invited-user and sub-agency answers are lists inside content. content!! fails the
        // test if the parsed page has none.
        assertEquals(listOf("New User Qian"), AgencyNewUserViewModel().getInvitedUser().getOrThrow().content!!.map { it.userName })
        assertEquals(listOf("Sub Li"), AgencySubAgencyViewModel().subAgency().getOrThrow().content!!.map { it.userName })
    }

    @Test
    fun theOrderListsTabsAreAllValidAndLapsedAndEachReadsTheOrders() = runBlocking {
        // The tab list is read straight from the view model's state, with no request. Each tab
        // holds its own agencyValid filter.
        val tabs = AgencyOrderListViewModel().list.value
        // The tabs are in order: null, meaning no filter, then 1 and then 0, which the test name
        // calls all, valid and lapsed.
        assertEquals(listOf(null, 1, 0), tabs.map { it.agencyValid })
        // Only the valid tab (index 1) is asked. The single order record comes back whatever
        // filter is sent.
        assertEquals(listOf("Spring Longjing Tea"), tabs[1].getAgencyOrderList().getOrThrow()!!.map { it.goodsName })
    }

    @Test
    fun theQrCodeEntryAsksTheBackendForTheAgencysCodeAndSharesItsImage() = runBlocking {
        val shareViewModel = ShareViewModel()
        var shown = false
        // The callback flips shown, so the assertion proves shareQrCode reached the point where it
        // shows the share sheet.
        shareQrCode(LoadingState(true), shareViewModel, { shown = true }, RuntimeEnvironment.getApplication())
        assertTrue(shown)
        // 77 is the content of the generateQRCode record, so shareParam carries the backend's code
        // unchanged.
        assertEquals(77, shareViewModel.shareParam!!.qrCode)
        // A non-empty file shows that an image was actually written for sharing, not just that a
        // path was set.
        assertTrue(shareViewModel.shareParam!!.file.length() > 0)
    }

    @Test
    fun aGoodsRowsShareAsksTheBackendForTheGoodsCodeAndOpensTheSheetWithTheGoodsPicture() = runBlocking {
        // The goods row is built from JSON with Gson, the same way a list response would fill it.
        val goods = Gson().fromJson(
            """{"commodityDetailsKeyID": 12, "goodsImg": "https://image2.goods.example/longjing.png"}""",
            GroupListModel.ContentBean::class.java
        )
        // the goods picture, as its download left it in the image disk cache
        val cache = SingletonImageLoader.get(RuntimeEnvironment.getApplication()).diskCache!!
        // Writing an entry under the goods picture URL lets doShare read the picture from the disk
        // cache without any network fetch. commit() makes the entry visible to readers.
        cache.openEditor(goods.goodsImg)!!.apply {
            // Sixteen bytes are enough for a non-empty entry; the content is never decoded here.
            cache.fileSystem.write(data) { write(ByteArray(16)) }
            commit()
        }
        val sheet = ShareBottomState()
        doShare(goods, LoadingState(true), sheet)
        assertTrue(sheet.show)
        // The QR code reaches the share view model that belongs to the goods row, not a separate
        // one.
        assertEquals(77, goods.shareViewModel.shareParam!!.qrCode)
        // The path itself is the failure message, so a failing run shows what the mini-program
        // path held. The goods key 12 must appear in it as a query pair.
        assertTrue(goods.shareViewModel.shareParam!!.miniPath!!, "commodityDetailsKeyID=12" in goods.shareViewModel.shareParam!!.miniPath!!)
    }

    @Test
    fun anAuthenticationIsSentAndTheUpperAgencysInfoReadsItsDetail() = runBlocking {
        assertTrue(AgencyAuthViewModel().authAgency(agencyName = "Hillside Orchard Agency", agencyPhone = "13800000031").isSuccess)
        assertEquals("Upper Mountain Agency", AgencyInfoViewModel().branchAgencyDetail(9).getOrThrow().agencyName)
    }

    @Test
    fun aQuitFromAManagedBranchIsSentWithItsCodeAndTheListReadsIt() = runBlocking {
        // the list and the quit share one path: the stand-in lists what was posted there
        val model = ManageBranchScreenViewModel()
        assertTrue(model.modifyManageBranch("B-HZ-01", 0).isSuccess)
        // The code sent by the quit comes back as the list's only branchCode.
        assertEquals(listOf("B-HZ-01"), model.managebranches().getOrThrow()!!.map { it.branchCode })
    }

    @Test
    fun anAddedBranchManagerJoinsTheManagersList() = runBlocking {
        val model = BranchManageViewModel()
        assertTrue(model.addBranchManager("13600000099").isSuccess)
        // As with the managed branches, the phone number the add posted is what the manager list
        // reads back.
        assertEquals(listOf("13600000099"), model.branchManagers().getOrThrow().map { it.userPhone })
    }

    @Test
    fun theBranchStatisticsListTheirCitiesBestAgentsAndAgencies() = runBlocking {
        // statistics!! fails the test if the record's nested statistics object did not parse.
        val statistics = BranchStatisticsViewModel().branchStatistics().getOrThrow().statistics!!
        assertEquals(listOf("Hangzhou City"), statistics.cityList.map { it.cityName })
        assertEquals(listOf("Best Agent Li"), statistics.bestAgentOfTheMonth.map { it.userName })
        // The city code passed matches the one city in the statistics record, and the answer is
        // the single branchAgency record.
        assertEquals(listOf("Listed Agent Wu"), BranchAgencyListViewModel().branchAgency(0, null, "330100").getOrThrow().map { it.userName })
    }

    /** Taps the Compose node that holds [text], or its nearest ancestor that takes a click. */
    private fun Activity.tap(text: String) {
        // Compose may not have laid the text out yet, so this waits for it before searching the
        // semantics tree.
        waitForText(text)
        // orEmpty lets nodes with no Text property drop out. A node matches when any one of its
        // text entries equals the wanted text exactly.
        val node = composeNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // The walk starts at the matching node itself, so a clickable text node taps itself. first
        // throws if neither the node nor any ancestor has OnClick.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theBranchReportOpensFromTheReportTabWithItsSummaryThoughTheStatisticsCarryNoCutOffTime() {
        // The user must be signed in with an id before the activity is built, because the screen
        // reads the shared user model.
        getFengViewModel().userModel.value = UserBean.Content().apply { userID = 5 }
        // setup() takes the activity through create, start and resume, so its Compose content is
        // composed before the taps.
        val screen = Robolectric.buildActivity(AgencyManagerActivity::class.java).setup().get()
        screen.tap("报表")
        screen.tap("分公司报表")
        // waitForText returns the texts on screen once the summary header appears, and those texts
        // are checked next.
        val texts = screen.waitForText("概要数据")
        // The branchStatistics record has no time field. So only the fixed start of the note is
        // matched, and the whole text list is the failure message.
        assertTrue(texts.toString(), "仅统计本区域代理数据，截止至" in texts)
    }

    @Test
    fun theUpgradeOffersTheAreasProvincesWithTheirCitiesAndSendsTheIntent() = runBlocking {
        val model = BranchUpgradeViewModel()
        // The area list is nested twice: the outer content wraps a page whose own content holds
        // the provinces.
        val provinces = model.getAreaList().getOrThrow().content!!
        assertEquals(listOf("Zhejiang"), provinces.map { it.name })
        // single() also fails if more than one province was parsed.
        assertEquals(listOf("Hangzhou"), provinces.single().cityList!!.map { it.name })
        assertTrue(model.postBranchIntent("330100", "13700000001", "Zhou", "Hangzhou Co", "1 Lake Rd", "91330100", "ICBC", "6222").isSuccess)
    }
}
