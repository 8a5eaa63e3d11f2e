/*
 * Robolectric tests that drive the agri console's view models and screen functions against a
 * LocalBackend, then check two things: the exact requests it recorded, each as "METHOD path?query
 * body", and the state left behind. The view models are built without any backend argument, yet
 * their calls show up in the open LocalBackend's request list. Tests that touch the network open
 * their own backend and close it, mostly through use, so replies and recorded requests stay inside
 * one test. A reply with status 200 updates lists, flags and dialogs. A reply with any other
 * status is expected to come back as an ApiException message or a toast, and to leave the saved
 * state as it was. The class-level valveGroup and device() fixtures are shared by the valve,
 * group-editor and filter tests.
 */
package com.lornera.app.v3.console.agri

import android.app.Activity
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import com.lornera.app.http.model.api.agri.device.DeviceGroupInfo
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.v3.console.agri.device.group.DeviceGroupEditViewModel
import com.lornera.app.v3.console.agri.device.group.GroupFilter
import com.lornera.app.v3.console.agri.traceability.service.batch.TraceVersionViewModel
import com.lornera.app.v3.console.agri.traceability.service.batch.filterTraceVersionList
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import com.alrezo.tornado.model.http.converter.ApiException
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotControl
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.agri.device.ysiot.YsiotValveActivity
import com.lornera.app.v3.console.agri.device.ysiot.YsiotValveViewModel
import com.lornera.app.v3.console.agri.farm.basic.crop.CropActivity
import com.lornera.app.v3.console.agri.farm.basic.germplasm.GermplasmActivity
import com.lornera.app.v3.console.agri.farm.basic.varieties.VarietiesActivity
import com.lornera.app.v3.console.agri.farm.manage.batch.PlantBatchActivity
import com.lornera.app.v3.console.agri.farm.nshd.task.AgriTaskActivity
import com.lornera.app.v3.console.agri.farm.nzgl.catalogue.CatalogueActivity
import com.lornera.app.v3.console.agri.farm.nzgl.inventory.InventoryActivity
import com.lornera.app.v3.console.agri.farm.nzgl.io.IoActivity
import com.lornera.app.v3.console.agri.farm.nzgl.pr.PrActivity
import com.lornera.app.v3.console.agri.farm.nzgl.report.NzglReportActivity
import com.lornera.app.v3.console.agri.farm.nzgl.stocktaking.StocktakingActivity
import com.lornera.app.v3.console.agri.farm.nzgl.transfer.TransferActivity
import com.lornera.app.v3.console.agri.farm.nzgl.warehouse.WarehouseActivity
import com.lornera.app.v3.console.agri.farm.scene.dyymtys.SceneYsiotActivity
import com.lornera.app.v3.console.agri.traceability.base.TraceBaseActivity
import com.lornera.app.v3.console.agri.traceability.service.batch.TraceBatchEditViewModel
import com.lornera.app.v3.console.agri.traceability.service.batch.TraceBatchViewModel
import com.lornera.app.v3.console.agri.traceability.base.TraceBaseViewModel
import com.lornera.app.v3.console.agri.traceability.base.updateStatus
import com.lornera.app.http.model.api.agri.trace.TraceBase
import com.lornera.app.http.model.api.agri.trace.Trace_base
import com.lornera.app.v3.helper.LoadingState
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertFalse
import com.lornera.app.v3.console.agri.traceability.service.codes.TraceCodeEditViewModel
import com.lornera.app.v3.console.agri.traceability.service.codes.TraceCodesActivity
import com.lornera.app.v3.console.agri.traceability.service.codes.TraceCodesViewModel
import com.lornera.app.v3.console.agri.traceability.service.codes.onCancelSearch
import com.lornera.app.http.model.api.agri.trace.TraceCode
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.v3.console.agri.traceability.service.product.TraceProductActivity
import com.lornera.app.v3.console.agri.traceability.service.product.TraceProductViewModel
import com.lornera.app.v3.console.agri.traceability.service.product.traceProductListScreenClearSearch
import com.lornera.app.http.model.api.agri.trace.PostTraceSpecification
import com.lornera.app.v3.console.agri.traceability.service.record.TraceRecordActivity
import com.lornera.app.v3.console.agri.traceability.service.record.TraceRecordViewModel
import com.lornera.app.v3.console.nav2Feature
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.fengViewModel
import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.lornera.app.http.model.api.agri.trace.SimpleDevice
import com.lornera.app.http.model.api.agri.trace.TraceBatch
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.console.PermissionState
import com.lornera.app.v3.console.agri.traceability.service.batch.TasksScreenComputeChanged
import com.lornera.app.v3.console.agri.traceability.service.batch.TraceDataViewModel
import com.lornera.app.v3.console.agri.traceability.service.batch.saveTraceVersion
import com.lornera.app.v3.console.agri.traceability.service.batch.saveTraceVersionDevices
import com.lornera.app.http.model.api.agri.sys.CompanyVideo
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.v3.console.agri.device.ysiot.sendYsiotBatchOne
import com.lornera.app.v3.console.agri.device.ysiot.sendYsiotBatchTwo
import com.lornera.app.v3.console.agri.traceability.service.batch.computeVideosChanged
import com.lornera.app.v3.console.agri.traceability.service.batch.reportsSaveCoroutine
import com.lornera.app.v3.console.agri.traceability.service.batch.saveVideos
import com.lornera.app.v3.helper.LocalMediaWrapper
import java.io.File
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.TraceConcentrator
import com.lornera.app.v3.console.agri.traceability.service.batch.loadData
import com.lornera.app.v3.console.agri.traceability.service.batch.loadDevicesTask
import com.lornera.app.v3.helper.obtain
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.lornera.app.v3.console.agri.traceability.service.codes.submitTraceCode
import com.lornera.app.v3.helper.CommonShowState
import androidx.compose.runtime.mutableIntStateOf
import org.robolectric.shadows.ShadowToast
import com.lornera.app.v3.console.agri.traceability.service.product.TraceProductEditViewModel
import com.lornera.app.v3.console.agri.traceability.service.product.saveTraceProduct
import com.lornera.app.http.model.api.agri.trace.TraceProduct
import com.lornera.app.http.model.api.agri.trace.Trace_product
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules the farm, farm input, traceability and device jobs rest on: how the console opens them, what they send. */
@RunWith(RobolectricTestRunner::class)
class AgriRulesTest {

    /**
     * The map below is the only link between each permission id and its screen class. Ids and
     * packages don't line up, for example "agri.farm.basic.warehouse" opens the nzgl
     * WarehouseActivity and "agri.farm.zhcj.dyymtys" opens SceneYsiotActivity.
     */
    @Test
    fun consolePermissionsOpenTheirAgriScreensCarryingThePermission() {
        // A plain Activity built and set up by Robolectric plays the console. Starts made through
        // nav2Feature are recorded by its shadow rather than actually launched.
        val console = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each entry is checked in turn, so adding a feature screen means adding its id and class
        // here.
        mapOf(
            "agri.farm.basic.crop" to CropActivity::class.java,
            "agri.farm.basic.germplasm" to GermplasmActivity::class.java,
            "agri.farm.basic.varieties" to VarietiesActivity::class.java,
            "agri.farm.manage.batch" to PlantBatchActivity::class.java,
            "agri.farm.nshd.mytask" to AgriTaskActivity::class.java,
            "agri.farm.nzgl.catalogue" to CatalogueActivity::class.java,
            "agri.farm.basic.warehouse" to WarehouseActivity::class.java,
            "agri.farm.nzgl.inventory" to InventoryActivity::class.java,
            "agri.farm.nzgl.io" to IoActivity::class.java,
            "agri.farm.nzgl.transfer" to TransferActivity::class.java,
            "agri.farm.nzgl.stocktaking" to StocktakingActivity::class.java,
            "agri.farm.nzgl.pr" to PrActivity::class.java,
            "agri.farm.nzgl.report" to NzglReportActivity::class.java,
            "agri.farm.zhcj.dyymtys" to SceneYsiotActivity::class.java,
            "agri.device.thing.pumpysiot" to YsiotValveActivity::class.java,
            "agri.traceability.base.store" to TraceBaseActivity::class.java,
            "agri.traceability.service.product" to TraceProductActivity::class.java,
            "agri.traceability.service.codes" to TraceCodesActivity::class.java,
            "agri.traceability.service.record" to TraceRecordActivity::class.java,
        ).forEach { (id, screen) ->
            console.nav2Feature(Permission(id = id, name = id))
            // nextStartedActivity hands back the next recorded start and removes it, so reading it
            // once per entry pairs each id with its own start. If no start was recorded, it is
            // null and component!! fails.
            val started = shadowOf(console).nextStartedActivity
            // The permission id is the assertion message, so a failure names the id that opened
            // the wrong class.
            assertEquals(id, screen.name, started.component!!.className)
            // The started intent must carry the same Permission, as a Serializable extra under
            // "fourthPermission", with the id it was opened for.
            assertEquals(id, (started.getSerializableExtra("fourthPermission") as Permission).id)
        }
    }

    @Test
    fun traceBatchListSendsOnlyAGivenKeywordAndFailsOnAnErrorStatusOrNoBackend() = runBlocking {
        // Any request on this path gets status 403. The test expects that to become a failed
        // Result carrying the reply's message, not an empty list.
        val backend = LocalBackend(mapOf("/agri/trace/manage" to """{"status":403,"message":"无权访问溯源批次"}"""))
        val viewModel = TraceBatchViewModel()
        // Only valid is passed. page is not passed, yet the recorded query ends with page=1, so
        // page defaults to 1.
        val failure = viewModel.traceManage(valid = 1).exceptionOrNull()
        assertTrue(failure is ApiException)
        // The ApiException message is the reply's message field, unchanged.
        assertEquals("无权访问溯源批次", failure!!.message)
        // The keyword is read from the view model's state at call time. The first request, made
        // while it was unset, has no keyword parameter at all.
        viewModel.keyword.value = "番茄"
        // The backend still refuses this call. Its request is recorded whatever the answer, which
        // is why both requests are listed below.
        viewModel.traceManage(page = 2)
        // valid appears only in the first query, because it is sent only when passed. The keyword
        // is percent-encoded UTF-8 and comes before page.
        assertEquals(
            listOf("GET /agri/trace/manage?valid=1&page=1", "GET /agri/trace/manage?keyword=%E7%95%AA%E8%8C%84&page=2"),
            backend.requests
        )
        // Closing before the next call leaves nothing listening, so the following request can't be
        // answered.
        backend.close()
        // Even with no backend the call returns a failed Result instead of throwing. Its
        // ApiException must carry a non-empty message for the screen to show.
        val unreachable = viewModel.traceManage().exceptionOrNull()
        assertTrue(unreachable is ApiException && !unreachable.message.isNullOrEmpty())
    }

    @Test
    fun aTraceBatchAnsweredWithoutItsCodeHasNoCode() = runBlocking {
        // The reply's info has a name but no uuid field, which is the case this test pins down.
        LocalBackend(mapOf("/agri/trace/manage" to """{"status":200,"message":"Ok","content":[
            {"id":3101,"createtime":"2026-03-01","updatetime":"2026-03-01","valid":1,"tenantId":9,"info":{"name":"秋茬番茄"}}]}""")).use {
            // single() also checks that exactly one batch was decoded from the content array.
            val batch = TraceBatchViewModel().traceManage().getOrThrow().single()
            assertEquals("秋茬番茄", batch.info.name)
            // A missing uuid decodes to null, so screens must treat the code as absent rather than
            // read it.
            assertEquals(null, batch.info.uuid)
        }
    }

    @Test
    fun ysiotCommandsGoToTheDeviceTypeOfThePermission() = runBlocking {
        // Every ysiot request gets the same reply, with the string "ok" as content. That lets the
        // assertions below look only at where each command went.
        LocalBackend(mapOf("/agri/device/thing/ysiot" to """{"status":200,"message":"Ok","content":"ok"}""")).use { backend ->
            val viewModel = YsiotValveViewModel()
            // The device type comes from the permission id at call time. With
            // "agri.device.thing.pumpysiot", the first command below goes to
            // /ysiot/pump/7/control.
            viewModel.permission = Permission(id = "agri.device.thing.pumpysiot")
            // thingYsiotSingle posts the YsiotControl as JSON under the keys FieldName and Value,
            // and returns the reply's content.
            assertEquals("ok", viewModel.thingYsiotSingle(7, YsiotControl("ChannelParam00:Valve", 1)).getOrThrow())
            viewModel.permission = Permission(id = "agri.device.thing.fertilizerysiot")
            // The list call puts the type in the query (type=fertilizer) rather than in the path,
            // and sends page=1.
            viewModel.thingYsiot(page = 1)
            viewModel.permission = Permission(id = "agri.device.thing.valveysiot")
            // Changing only the permission switches the path to valve. The control is sent as
            // given, including Value 0.
            viewModel.thingYsiotSingle(8, YsiotControl("ChannelParam01:Valve", 0))
            // The order of the recorded requests matches the order of the calls, so each
            // permission is checked against its own request.
            assertEquals(
                listOf(
                    """POST /agri/device/thing/ysiot/pump/7/control {"FieldName":"ChannelParam00:Valve","Value":1}""",
                    "GET /agri/device/thing/ysiot?type=fertilizer&page=1",
                    """POST /agri/device/thing/ysiot/valve/8/control {"FieldName":"ChannelParam01:Valve","Value":0}""",
                ),
                backend.requests
            )
        }
    }

    @Test
    fun traceCodesAreMadeForABatchVersionListedAndOutputAsAFileAddress() = runBlocking {
        // The reply content is one code package object, which traceCodesPost decodes and returns.
        LocalBackend(mapOf("/agri/trace/codes" to """{"status":200,"message":"Ok","content":{"id":5,"uuid":"c5","valid":1}}""")).use { backend ->
            assertEquals("c5", TraceCodeEditViewModel().traceCodesPost(traceBatchId = 3, traceVersion = 2, packageNum = 100).getOrThrow().uuid)
            // The create request is sent as url-encoded fields, not JSON, in the order
            // traceBatchId, traceVersion, packageNum.
            assertEquals(listOf("POST /agri/trace/codes traceBatchId=3&traceVersion=2&packageNum=100"), backend.requests)
        }
        // Both paths are served. The export request goes to /codes/5/output and gets the first
        // reply, while the list request gets the array.
        LocalBackend(
            mapOf(
                "/agri/trace/codes/5/output" to """{"status":200,"message":"Ok","content":"http://localhost/codes5.zip"}""",
                "/agri/trace/codes" to """{"status":200,"message":"Ok","content":[{"id":5,"uuid":"c5","valid":1}]}""",
            )
        ).use { backend ->
            val codes = TraceCodesViewModel().traceCodes(traceBatchId = 3).getOrThrow()
            // The list decodes the content array into code packages. Only their uuids are compared
            // here.
            assertEquals(listOf("c5"), codes.map { it.uuid })
            // A second TraceCodesViewModel reaches the same backend. The export returns the
            // reply's content string as the file address.
            assertEquals("http://localhost/codes5.zip", TraceCodesViewModel().traceCodesOutput(5, genQrcode = true).getOrThrow())
            // The list sends page=1 by default. The export sends preview=false, although only
            // genQrcode was passed.
            assertEquals(
                listOf(
                    "GET /agri/trace/codes?traceBatchId=3&page=1",
                    "GET /agri/trace/codes/5/output?preview=false&genQrcode=true",
                ),
                backend.requests
            )
        }
    }

    @Test
    fun aMadeCodePackageJoinsTheListWithTheResultDialogAndARefusalOnlyToastsItsMessage() = runBlocking {
        // This list view model is meant to receive the new package once it is made.
        val codes = TraceCodesViewModel()
        val made = TraceCodeEditViewModel()
        // The positional TraceVersion arguments are uuid, create time, version number and creator.
        // The version number 1 is what the request below sends as traceVersion.
        made.pickTraceBatch.value = Trace_batch(3101, "2026-03-01", "2026-03-01", 1, 9,
            TraceBatch(name = "春茶一批", versions = listOf(TraceVersion("TV-1", "2026-03-01 10:00:00", 1, 21))))
        // The picked version is taken from the picked batch. submitTraceCode reads both the batch
        // id (3101) and this version.
        made.pickTraceBatchVersion.value = made.pickTraceBatch.value!!.info.versions.first()
        // LoadingState drives the spinner and CommonShowState the result dialog. The test reads
        // both after each submit.
        val loading = LoadingState()
        val result = CommonShowState()
        LocalBackend(mapOf("/agri/trace/codes" to """{"status":200,"message":"Ok","content":{"id":6,"uuid":"TC-6","valid":1}}""")).use { backend ->
            submitTraceCode(loading, made, mutableIntStateOf(40), codes, result)
            assertEquals(listOf("POST /agri/trace/codes traceBatchId=3101&traceVersion=1&packageNum=40"), backend.requests)
        }
        // After success, the reply's package is in the codes list without a separate list request,
        // since only the POST was recorded.
        assertEquals(listOf("TC-6"), codes.list.value?.map { it.uuid })
        // Success opens the result dialog with its title and turns the spinner off.
        assertTrue(result.show && result.title == "操作成功" && !loading.show)
        // Resetting the dialog lets the next assertions tell whether a refusal opens it again.
        result.show = false
        // A 403 answer to the same POST stands for a refused package count.
        LocalBackend(mapOf("/agri/trace/codes" to """{"status":403,"message":"码包数量超出套餐"}""")).use {
            submitTraceCode(loading, made, mutableIntStateOf(9999), codes, result)
        }
        // The refusal's message is shown as a toast, unchanged.
        assertEquals("码包数量超出套餐", ShadowToast.getTextOfLatestToast())
        // The list still holds only the earlier package, so nothing was added on failure.
        assertEquals(listOf("TC-6"), codes.list.value?.map { it.uuid })
        // A refusal neither opens the result dialog nor leaves the spinner running.
        assertFalse(result.show || loading.show)
    }

    @Test
    fun leavingTheCodeOrProductSearchGoesBackToThePageLoadedBeforeIt() {
        // Page 2 of the plain list is shown, then a search shows its page 1; leaving the search restores page 2
        fun code(id: Int) = Trace_code(id, "2026-03-01", "2026-03-01", 1, 9, null, "TC-$id", TraceCode())
        // In TraceCodesViewModel, page and list are plain fields. They are set by hand here to put
        // the model into the before-search and in-search states.
        val codes = TraceCodesViewModel()
        codes.page = 2
        // This page and list, set before showSearch turns true, are what cancelling must bring
        // back.
        codes.list.value = listOf(code(1), code(2))
        codes.showSearch.value = true
        codes.page = 1
        // This single row stands for the search's own page 1.
        codes.list.value = listOf(code(3))
        // The FocusManager does nothing, so only the view model's state is observed.
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        // The search text state and the page state are passed as the screen would pass them. The
        // assertions read only the view model.
        onCancelSearch(focus, codes, mutableStateOf("TC-3"), mutableStateOf(PageState.CONTENT.obtain()))
        // The page goes back to 2, so the next load-more continues after the plain list rather
        // than after the search.
        assertEquals(2, codes.page)
        assertEquals(listOf("TC-1", "TC-2"), codes.list.value?.map { it.uuid })

        // The same check for products uses ids 1 to 3, compared by id below.
        fun product(id: Int) = Trace_product(id, "2026-02-01", "2026-02-01", 1, 9, TraceProduct(name = "番茄$id"))
        val products = TraceProductViewModel()
        products.page = 2
        products.list.value = listOf(product(1), product(2))
        products.showSearch.value = true
        products.page = 1
        products.list.value = listOf(product(3))
        // The product version also takes a state holding the list on screen.
        traceProductListScreenClearSearch(focus, products, mutableStateOf("番茄3"), mutableStateOf(products.list.value), mutableStateOf(PageState.CONTENT.obtain()))
        assertEquals(2, products.page)
        // The restored rows are the two plain-list products, in their order.
        assertEquals(listOf(1, 2), products.list.value?.map { it.id })
    }

    @Test
    fun anEditedProductReplacesItsRowANewOneIsAppendedAndARefusalOnlyToastsItsMessage() = runBlocking {
        // The row being edited has id 8 and varietyId 5. The save below never passes a variety, so
        // the PUT must take 5 from this row.
        val tomato = Trace_product(8, "2026-02-01", "2026-02-01", 1, 9, TraceProduct(name = "高山番茄", varietyId = 5))
        // The list starts with the row that the PUT reply should replace.
        val products = TraceProductViewModel().apply { list.value = listOf(tomato) }
        // A non-null modelForEdit puts the save in edit mode, so it goes as a PUT to the row's id.
        val edit = TraceProductEditViewModel().apply { modelForEdit.value = tomato }
        val loading = LoadingState()
        val result = CommonShowState()
        // The helper passes one image path, then states for the name, a date, two text fields and
        // two null fields, then the list model and the dialog.
        suspend fun save(name: String) = saveTraceProduct(loading, edit, listOf("/p1.png"), mutableStateOf(name), mutableStateOf("2026-02-01"),
            mutableStateOf("高山云雾"), mutableStateOf("云南"), mutableStateOf(null), mutableStateOf(null), products, result)
        // The template is filled with an id and a name. The list must show the names from these
        // replies, not only what was typed.
        val saved = """{"status":200,"message":"Ok","content":{"id":%d,"createtime":"2026-02-01","updatetime":"2026-03-06","valid":1,"tenantId":9,"info":{"name":"%s"}}}"""
        // These keys include the method, so the PUT by id and the POST to the collection each get
        // their own reply.
        LocalBackend(mapOf("PUT /agri/trace/products/8" to saved.format(8, "高山番茄（改）"), "POST /agri/trace/products" to saved.format(9, "樱桃番茄"))).use { backend ->
            save("高山番茄（改）")
            // Clearing modelForEdit turns the next save into an add, sent as a POST without an id.
            edit.modelForEdit.value = null
            save("樱桃番茄")
            // Only the method and path (the first two space-separated parts) are compared, since
            // the JSON bodies are checked separately.
            assertEquals(listOf("PUT /agri/trace/products/8", "POST /agri/trace/products"), backend.requests.map { it.split(" ").take(2).joinToString(" ") })
            // The PUT body keeps varietyId 5 from the edited row and sends the image list as
            // given.
            assertTrue(backend.requests[0].contains("\"varietyId\":5") && backend.requests[0].contains("\"images\":[\"/p1.png\"]"))
        }
        // The edited row is replaced in place and the new one is appended, which gives this order.
        assertEquals(listOf("高山番茄（改）", "樱桃番茄"), products.list.value?.map { it.info.name })
        assertTrue(result.show && result.title == "操作成功" && !loading.show)
        result.show = false
        // This key has no method, so it also answers the POST that the add-mode save sends.
        LocalBackend(mapOf("/agri/trace/products" to """{"status":403,"message":"无权新增产品"}""")).use { save("红番茄") }
        assertEquals("无权新增产品", ShadowToast.getTextOfLatestToast())
        // A refused add leaves the list at its two rows.
        assertEquals(2, products.list.value?.size)
        assertFalse(result.show || loading.show)
    }

    @Test
    fun aSpecWithoutUuidIsAddedOneWithUuidSavedAndOneWithoutBodyDeleted() = runBlocking {
        // This one key also answers the longer /specs/s1 path, as the PUT and DELETE below show.
        LocalBackend(mapOf("/agri/trace/products/4/specs" to """{"status":200,"message":"Ok","content":[]}""")).use { backend ->
            val viewModel = TraceProductViewModel()
            // The spec is sent as JSON, with a weight of 500 and unit 2.
            val spec = PostTraceSpecification(specification = "500克", weight = 500f, unitId = 2)
            // No uuid with a spec means add: a POST to the specs collection.
            viewModel.traceProductSpecPost(4, null, spec).getOrThrow()
            // A uuid with a spec means save: a PUT to /specs/s1.
            viewModel.traceProductSpecPost(4, "s1", spec).getOrThrow()
            // A uuid without a spec means delete: a DELETE to /specs/s1.
            viewModel.traceProductSpecPost(4, "s1", null).getOrThrow()
            // With neither, the call fails with an ApiException and sends nothing, since only
            // three requests are recorded.
            assertTrue(viewModel.traceProductSpecPost(4, null, null).exceptionOrNull() is ApiException)
            assertEquals(
                listOf("POST /agri/trace/products/4/specs", "PUT /agri/trace/products/4/specs/s1", "DELETE /agri/trace/products/4/specs/s1"),
                backend.requests.map { it.split(" ").take(2).joinToString(" ") }
            )
            // The POST body carries the spec's text under "specification".
            assertTrue(backend.requests[0].contains("\"specification\":\"500克\""))
        }
    }

    @Test
    fun plantBatchesOfTheVarietyComePageByPageAndAnErrorStatusFails() = runBlocking {
        LocalBackend(mapOf("/agri/farm/batches" to """{"status":200,"message":"Ok","content":[
            {"id":61,"createtime":"2026-02-01","updatetime":"2026-02-01","valid":1,"tenantId":9,"info":{"name":"春茬番茄","batchNo":"PB-61"}}]}""")).use { backend ->
            val batches = TraceBatchEditViewModel().plantBatch(varietyId = 5, page = 2, keyword = "春茬").getOrThrow()
            // The content array decodes into plant batches, each with its info.
            assertEquals(listOf("春茬番茄"), batches.map { it.info.name })
            // The query order is keyword, then varietyId, then page, with the keyword
            // percent-encoded.
            assertEquals(listOf("GET /agri/farm/batches?keyword=%E6%98%A5%E8%8C%AC&varietyId=5&page=2"), backend.requests)
        }
        // Status 500 fails the same way as 403, so any non-200 status counts as an error.
        LocalBackend(mapOf("/agri/farm/batches" to """{"status":500,"message":"品种不存在"}""")).use {
            // The error message reaches the caller unchanged through exceptionOrNull.
            assertEquals("品种不存在", TraceBatchEditViewModel().plantBatch(varietyId = 99, page = 1, keyword = null).exceptionOrNull()!!.message)
        }
    }

    @Test
    fun aTraceBaseSwitchKeepsTheBackendsStateAndGoesBackWhenRefused() = runBlocking {
        // The store starts with valid 1.
        val store = Trace_base(41, "2026-03-01", "2026-03-01", 1, 9, TraceBase(name = "西湖门店"))
        val loading = LoadingState()
        // The reply returns the store with valid -1. That reply, not the action sent, is what the
        // store should end up holding.
        LocalBackend(mapOf("/agri/trace/bases/41/status" to """{"status":200,"message":"Ok","content":
            {"id":41,"createtime":"2026-03-01","updatetime":"2026-03-02","valid":-1,"tenantId":9,"info":{"name":"西湖门店"}}}""")).use { backend ->
            val switchedOff = mutableStateOf(false)
            // The action is sent as a form field, action=-1, to the store's status path.
            updateStatus(loading, TraceBaseViewModel(), store, switchedOff, -1)
            assertEquals(listOf("POST /agri/trace/bases/41/status action=-1"), backend.requests)
            // store.valid is taken from the reply, so it is now -1.
            assertEquals(-1, store.valid)
            // The switch state ends false, in line with valid -1, and the spinner is off.
            assertFalse(switchedOff.value || loading.show)
        }
        // A 403 now refuses any status change.
        LocalBackend(mapOf("/agri/trace/bases/41/status" to """{"status":403,"message":"无权修改"}""")).use {
            // The switch starts on, as after a user turned it on.
            val switchedOn = mutableStateOf(true)
            // Asking for action 1 is refused.
            updateStatus(loading, TraceBaseViewModel(), store, switchedOn, 1)
            // A refusal leaves valid at -1.
            assertEquals(-1, store.valid)
            // The switch is set back to off, in line with the unchanged valid, and the spinner is
            // off.
            assertFalse(switchedOn.value || loading.show)
        }
    }

    @Test
    fun traceRecordsTakeAllTheProductsThenAProductsScansForThePeriod() = runBlocking {
        LocalBackend(
            mapOf(
                "/agri/trace/records/statistics" to """{"status":200,"message":"Ok","content":[
                    {"count":3,"adminCode":"330100","cityName":"杭州市"},{"count":1,"adminCode":"330200","cityName":"宁波市"}]}""",
                "/agri/trace/products" to """{"status":200,"message":"Ok","content":[
                    {"id":8,"createtime":"2026-03-01","updatetime":"2026-03-01","valid":1,"tenantId":9,"info":{"name":"高山番茄"}}]}""",
            )
        ).use { backend ->
            // the view model reads the map's GeoJSON through the application as it starts
            val viewModel = TraceRecordViewModel()
            // The product list asks for everything at once with paging=false, and still sends
            // page=1.
            assertEquals(listOf("高山番茄"), viewModel.traceProduct().getOrThrow()!!.map { it.info.name })
            // byTime travels as the query parameter text. The result wraps the per-city rows in
            // its content.
            val scans = viewModel.traceRecordStatistics(traceProductId = 8, byTime = "2026-03").getOrThrow().content!!
            // Each row keeps its city name and its count, read as a Long (3L, 1L).
            assertEquals(listOf("杭州市" to 3L, "宁波市" to 1L), scans.map { it.cityName to it.count })
            // The products request comes before the statistics request, as the calls were made.
            assertEquals(
                listOf("GET /agri/trace/products?paging=false&page=1", "GET /agri/trace/records/statistics?traceProductId=8&text=2026-03"),
                backend.requests
            )
        }
        // Status 500 on statistics fails with the reply's message.
        LocalBackend(mapOf("/agri/trace/records/statistics" to """{"status":500,"message":"统计失败"}""")).use {
            // The arguments are positional here: product id 8 and the period text.
            assertEquals("统计失败", TraceRecordViewModel().traceRecordStatistics(8, "2026").exceptionOrNull()!!.message)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // the city rows lie under the map: a tall screen lays them out
    fun consoleScanRecordsOpenTheReportOfTheFirstProductWithItsCities() {
        // The screen runs against the same two replies as the previous test, so the same data
        // should reach its report.
        LocalBackend(
            mapOf(
                "/agri/trace/records/statistics" to """{"status":200,"message":"Ok","content":[
                    {"count":3,"adminCode":"330100","cityName":"杭州市"},{"count":1,"adminCode":"330200","cityName":"宁波市"}]}""",
                "/agri/trace/products" to """{"status":200,"message":"Ok","content":[
                    {"id":8,"createtime":"2026-03-01","updatetime":"2026-03-01","valid":1,"tenantId":9,"info":{"name":"高山番茄"}}]}""",
            )
        ).use { backend ->
            fengViewModel.onLoadInfoSuccess(UserBean.Content().apply { userID = 21 })
            // A bare Activity acts as the console, and its recorded start is reused below to build
            // the record screen.
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            // The name given here is the text the console passes along with the permission.
            console.nav2Feature(Permission(id = "agri.traceability.service.record", name = "扫码记录"))
            // the map is MapLibre's native renderer: the stand-in holds its place, and the report draws beside it
            val screen = Robolectric.buildActivity(TraceRecordActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()
            // The wait is for the last city row, which can only show after both products and
            // statistics have come back. The returned texts serve as the failure message.
            val texts = screen.waitForText("宁波市")
            // the first product is picked, and its scans total 4 over the year
            assertTrue("$texts", texts.containsAll(listOf("高山番茄", "4", "杭州市", "宁波市")))
            // Only the start of the query is fixed, since the screen picks the period text itself.
            assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /agri/trace/records/statistics?traceProductId=8") })
        }
    }

    @Test
    fun traceVersionSavesSendTheCheckedDevicesAndKeepTheSavedDataOnlyWhenAccepted() = runBlocking {
        // The batch id 3101 becomes part of the versions path.
        val batch = Trace_batch(3101, "2026-03-01", "2026-03-01", 1, 9, TraceBatch())
        // This version state must receive whatever the backend accepted.
        val version = mutableStateOf<TraceVersion?>(TraceVersion(createTime = "2026-03-01 10:00:00", version = 1, createBy = 21))
        val model = TraceDataViewModel()
        // The check state lives in a MutableStateFlow inside PermissionState, as on the screen.
        fun checked(on: Boolean) = PermissionState(checkState = MutableStateFlow(on))
        // a checked concentrator sends all its devices; an unchecked one only its checked devices
        model.devicesForEdit.value = listOf(
            SimpleConcentrator(uid = 71, devices = listOf(SimpleDevice(uid = 701, localState = checked(false))), localState = checked(true)),
            SimpleConcentrator(uid = 72, devices = listOf(SimpleDevice(uid = 721, localState = checked(true)), SimpleDevice(uid = 722, localState = checked(false))), localState = checked(false)),
        )
        // The reply repeats the sent devices, and the model takes the reply as what was saved.
        LocalBackend(mapOf("/agri/trace/manage/3101/versions" to """{"status":200,"message":"Ok","content":{"createTime":"2026-03-01 10:00:00",
            "version":1,"createBy":21,"devices":[{"uid":71,"ids":[701]},{"uid":72,"ids":[721]}]}}""")).use { backend ->
            saveTraceVersionDevices(model, batch, version)
            // single() also proves that one request was sent. Concentrator 71 is checked, so it
            // sends 701 although 701 is unchecked. Concentrator 72 is not, so it sends only 721
            // and drops 722.
            assertEquals("""POST /agri/trace/manage/3101/versions {"devices":[{"uid":71,"ids":[701]},{"uid":72,"ids":[721]}]}""", backend.requests.single())
            // The saved devices come from the reply, in its order 71 then 72.
            assertEquals(listOf(71, 72), model.devices.value.map { it.uid })
            // The version state gets the same devices, so the screen's version matches the saved
            // one.
            assertEquals(model.devices.value, version.value!!.devices)
        }
        // the picked tasks count as changed whatever their order; a refused save keeps the saved ones
        model.taskIds.value = setOf(11)
        // Saved {11} against edited {12, 11} differ in content, not just in order.
        model.taskIdsForEdit.value = setOf(12, 11)
        // isTaskIdsChanged is read only after this call, which is why the test recomputes it after
        // each edit.
        TasksScreenComputeChanged(model)
        assertTrue(model.isTaskIdsChanged.value)
        // The same single task as saved.
        model.taskIdsForEdit.value = setOf(11)
        TasksScreenComputeChanged(model)
        // Equal sets count as unchanged.
        assertFalse(model.isTaskIdsChanged.value)
        // The insertion order 11 then 12 is the order expected in the body below.
        model.taskIdsForEdit.value = setOf(11, 12)
        // The shorter key answers the versions path with status 500.
        LocalBackend(mapOf("/agri/trace/manage" to """{"status":500,"message":"版本已锁定"}""")).use { backend ->
            saveTraceVersion(model, batch, mutableStateOf(model.taskIdsForEdit.value), version)
            // Only the taskIds field is sent, in the set's order.
            assertEquals("""POST /agri/trace/manage/3101/versions {"taskIds":[11,12]}""", backend.requests.single())
            // The saved task ids stay {11} after the refusal.
            assertEquals(setOf(11), model.taskIds.value)
            // The version's taskIds stay null, as they were before the save.
            assertEquals(null, version.value!!.taskIds)
        }
    }

    @Test
    fun aVersionsSavedDevicesAndVideosAreCheckedOnTheTabsFirstLoad() = runBlocking {
        val batch = Trace_batch(3101, "2026-03-01", "2026-03-01", 1, 9, TraceBatch())
        val model = TraceDataViewModel()
        // loadDevicesTask needs a LifecycleOwner. createUnsafe builds the registry without the
        // main-thread checks.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        // The page starts LOADING and must reach CONTENT after the load.
        val pageState = mutableStateOf(PageState.LOADING.obtain())
        // Concentrator 71 has two devices and 72 has none. The video list holds 41 and 42.
        LocalBackend(mapOf(
            "/agri/trace/manage/3101/available/devices" to """{"status":200,"message":"Ok","content":[
                {"uid":71,"name":"东区网关","devices":[{"uid":701,"name":"土壤温湿度"},{"uid":702,"name":"气象站"}]},{"uid":72,"devices":[]}]}""",
            "/agri/base/companyVideos" to """{"status":200,"message":"Ok","content":[
                {"id":41,"createtime":"2026-02-01","updatetime":"2026-02-01","valid":1,"tenantId":9,"info":{"createBy":21,"name":"茶园航拍"}},
                {"id":42,"createtime":"2026-02-02","updatetime":"2026-02-02","valid":1,"tenantId":9,"info":{"createBy":21,"name":"采茶工艺"}}]}""",
        )).use {
            // the screen's collected lists still show nothing (null) when the first load comes back
            loadDevicesTask(UltraSwipeRefreshState(), model, batch, owner, mutableStateOf(null),
                mutableStateOf(listOf(TraceConcentrator(71, listOf(701)))), mutableStateOf(emptyList()), pageState, mutableStateOf(false))
            // single() shows that concentrator 72, which has no devices, is left out of the
            // editable list.
            val concentrator = model.devicesForEdit.value.single()
            assertEquals(71, concentrator.uid)
            // The saved TraceConcentrator(71, [701]) checks 701 and leaves 702 unchecked.
            assertEquals(listOf(true, false), concentrator.devices.map { it.localState!!.checkState.value })
            // The concentrator stays unchecked when only some of its devices were saved.
            assertFalse(concentrator.localState!!.checkState.value)
            // Checking what was saved doesn't count as an edit.
            assertFalse(model.isDevicesChanged.value)
            // A successful load moves the page from LOADING to CONTENT.
            assertEquals(PageState.CONTENT, pageState.value.state)

            // The saved video ids [41] are passed the same way the saved devices were.
            loadData(UltraSwipeRefreshState(), model, mutableStateOf(null), mutableStateOf(listOf(41)), mutableStateOf(emptyList()), pageState, mutableStateOf(false))
            // Of the loaded 41 and 42, only the saved 41 is placed in the editable videos.
            assertEquals(listOf(41), model.videosForEdit.value.map { it.id })
            // As with devices, the first load is not a change.
            assertFalse(model.isVideosChanged.value)
        }
    }

    @Test
    fun traceVersionVideosAndReportsSaveOnlyTheirFieldAndAreTakenAsSavedOnlyWhenAccepted() = runBlocking {
        val saved = TraceVersion(createTime = "2026-03-01 10:00:00", version = 1, createBy = 21)
        // The batch's own version list holds the same version, so the report save can update it
        // there.
        val batch = Trace_batch(3101, "2026-03-01", "2026-03-01", 1, 9, TraceBatch(versions = listOf(saved)))
        // This state receives the videos the backend accepts.
        val version = mutableStateOf<TraceVersion?>(saved)
        val model = TraceDataViewModel()
        // Each video is owned by creator 21 and named after its id.
        fun video(id: Int) = Company_video(id, "2026-02-01", "2026-02-01", 1, 9, CompanyVideo(21, "视频$id"))
        // Both videos are picked for saving.
        model.videosForEdit.value = listOf(video(41), video(42))
        // The report's upload url is already set, and only that url is sent.
        model.reportsForEdit.value = listOf(LocalMediaWrapper(File("r1.png")).apply { uploadViewModel.url = "/r1.png" })
        // The reports are marked changed by hand, as an edit would mark them.
        model.isReportsChanged.value = true
        // One reply answers both saves, and each save takes its own field from it.
        LocalBackend(mapOf("/agri/trace/manage/3101/versions" to """{"status":200,"message":"Ok","content":{"createTime":"2026-03-01 10:00:00",
            "version":1,"createBy":21,"videos":[41,42],"reports":["/r1.png"]}}""")).use { backend ->
            saveVideos(model, batch, version)
            // After the save, the saved videos equal the edited ones, so the recompute clears the
            // flag.
            computeVideosChanged(model, mutableStateOf(model.videos.value), mutableStateOf(model.videosForEdit.value))
            // The empty list state doesn't stop the report save, which sends the edited reports.
            reportsSaveCoroutine(model, batch, mutableStateOf(emptyList()))
            // Each save sends only its own field: videos in one request, reports in the other.
            assertEquals(
                listOf(
                    """POST /agri/trace/manage/3101/versions {"videos":[41,42]}""",
                    """POST /agri/trace/manage/3101/versions {"reports":["/r1.png"]}""",
                ),
                backend.requests
            )
            // The version state takes the videos from the reply.
            assertEquals(listOf(41, 42), version.value!!.videos)
            assertFalse(model.isVideosChanged.value)
            // The saved reports are kept as urls.
            assertEquals(listOf("/r1.png"), model.reports.value)
            // The reply's reports also reach the matching version inside the batch.
            assertEquals(listOf("/r1.png"), batch.info.versions.single().reports)
            // A successful save clears the reports' changed flag.
            assertFalse(model.isReportsChanged.value)
        }
        // a refused save keeps what was saved and the unsaved changes
        model.reportsForEdit.value = emptyList()
        // An emptied report list counts as an unsaved change.
        model.isReportsChanged.value = true
        // Status 500 answers the versions path, so this save is refused.
        LocalBackend(mapOf("/agri/trace/manage" to """{"status":500,"message":"版本已锁定"}""")).use {
            reportsSaveCoroutine(model, batch, mutableStateOf(model.reports.value))
            // The saved reports stay as they were.
            assertEquals(listOf("/r1.png"), model.reports.value)
            // The flag stays on, so the edit can still be saved later.
            assertTrue(model.isReportsChanged.value)
        }
    }

    @Test
    fun valveOpenAllAndCloseAllGoToThePickedGroupOrEveryValveOfTheConsole() = runBlocking {
        // Every valve command is accepted with "ok", so only the targets are compared below.
        LocalBackend(mapOf("/agri/device/thing/ysiot" to """{"status":200,"message":"Ok","content":"ok"}""")).use { backend ->
            val viewModel = YsiotValveViewModel()
            // The valve permission puts both batch commands on the valve path.
            viewModel.permission = Permission(id = "agri.device.thing.valveysiot")
            // With no group picked, the command is Value 1 with groupId -100.
            sendYsiotBatchOne(viewModel, mutableStateOf(null))
            // With valveGroup picked, the command is Value 2 with its id, 3.
            sendYsiotBatchTwo(viewModel, mutableStateOf(valveGroup))
            // Batch commands post to /valve/control without a device id in the path.
            assertEquals(
                listOf(
                    """POST /agri/device/thing/ysiot/valve/control {"Value":1,"groupId":-100}""",
                    """POST /agri/device/thing/ysiot/valve/control {"Value":2,"groupId":3}""",
                ),
                backend.requests
            )
        }
    }

    /**
     * The group has id 3, is bound to the valve permission, and lists its devices as [502, 501].
     * The editor test expects checked devices in exactly this order.
     */
    private val valveGroup = Device_group(3, "2026-04-02", "2026-04-02", 1, 9, null, DeviceGroupInfo("agri.device.thing.valveysiot", "东区分组"), listOf(502, 501))

    /**
     * A minimal AssetsDevicesState that reports only an id and tenant 9. pasteTenantId does
     * nothing.
     */
    private fun device(id: Int) = object : AssetsDevicesState() {
        override fun copyId() = id
        override fun copyTenantId() = 9
        override fun pasteTenantId(tid: Int) {}
    }

    @Test
    fun aDeviceGroupIsAddedInAddModeSavedByItsIdOtherwiseAndARefusalKeepsTheChanges() = runBlocking {
        // A LinkedHashMap is mutable, so the PUT reply can be swapped partway through the test.
        val replies = linkedMapOf(
            "POST /agri/device/groups" to """{"status":200,"message":"Ok","content":{"id":3,"createtime":"2026-04-02","updatetime":"2026-04-02",
                "valid":1,"tenantId":9,"info":{"permissionId":"agri.device.thing.valveysiot","name":"东区分组"},"devicesId":[501,502]}}""",
            "PUT /agri/device/groups/3" to """{"status":200,"message":"Ok","content":null}""",
        )
        // Both method-keyed replies are served by one backend for the whole test.
        LocalBackend(replies).use { backend ->
            val viewModel = DeviceGroupEditViewModel()
            viewModel.permission = Permission(id = "agri.device.thing.valveysiot")
            // Add mode and a dirty flag are set, as after the user fills in a new group.
            viewModel.addGroup.value = true
            viewModel.dataChanged.value = true
            // The typed name must appear in the POST body.
            viewModel.pickGroupName.value = "东区分组"
            // Every page state handed to the callback is collected here.
            val pages = mutableListOf<PageStateData>()
            // The begin and end callbacks are recorded for each save.
            val updates = mutableListOf<String>()
            // The helper always passes devices 501 and 502, so the bodies list them in that order.
            suspend fun save(addGroup: Boolean, pickGroup: Device_group?) = viewModel.saveGroup(
                addGroup, listOf(device(501), device(502)), null, null, null, { pages += it }, pickGroup,
                { updates += "begin" }, { updates += "end" },
            )
            // In add mode, the save is a POST.
            save(addGroup = true, pickGroup = null)
            // The new group's id, 3, comes from the reply and becomes the picked group.
            assertEquals(3, viewModel.pickGroup.value?.id)
            // Success leaves add mode and clears the dirty flag.
            assertFalse(viewModel.addGroup.value || viewModel.dataChanged.value)
            // One CONTENT page state is reported for the add.
            assertEquals(listOf(PageState.CONTENT), pages.map { it.state })

            viewModel.pickGroupName.value = "东区新分组"
            viewModel.dataChanged.value = true
            // Out of add mode, with the picked group, the save is a PUT to its id.
            save(addGroup = false, pickGroup = viewModel.pickGroup.value)
            // The body carries the permission, name and device ids, plus an empty ext groups list.
            assertEquals(
                listOf(
                    """POST /agri/device/groups {"permissionId":"agri.device.thing.valveysiot","name":"东区分组","devicesId":[501,502],"ext":{"groups":[]}}""",
                    """PUT /agri/device/groups/3 {"permissionId":"agri.device.thing.valveysiot","name":"东区新分组","devicesId":[501,502],"ext":{"groups":[]}}""",
                ),
                backend.requests
            )

            // The backend reads the map on each request, so the next PUT gets this 403.
            replies["PUT /agri/device/groups/3"] = """{"status":403,"message":"无权修改"}"""
            viewModel.dataChanged.value = true
            // The same save is now refused.
            save(addGroup = false, pickGroup = viewModel.pickGroup.value)
            // The dirty flag stays on after the refusal.
            assertTrue(viewModel.dataChanged.value)
            // There are two page states, one per successful save, because the refusal reported
            // none.
            assertEquals(2, pages.size)
            // Begin and end run around each of the three saves, the refused one included.
            assertEquals(List(3) { listOf("begin", "end") }.flatten(), updates)
        }
    }

    @Test
    fun theGroupEditorLoadsTheFeaturesDevicesChecksThePickedGroupsInItsOrderAndBackDropsUnsavedChanges() = runBlocking {
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        // The load callbacks and onRouteBack record their calls here in order.
        val calls = mutableListOf<String>()
        // The Triple holds the callbacks for devices found, no devices and error, in that order.
        val loads = Triple({ calls += "devices" }, { calls += "none" }, { calls += "error" })
        val viewModel = DeviceGroupEditViewModel()
        // Leaving the editor is observed through this hook.
        viewModel.onRouteBack = { calls += "back" }
        // This backend is closed by hand below, so later loads fail.
        val backend = LocalBackend(mapOf(
            "/agri/device/thing/ysiot" to """{"status":200,"message":"Ok","content":[
                {"id":501,"createtime":"2026-04-01","updatetime":"2026-04-01","valid":1,"tenantId":9,"info":{"mappingId":1,"more":{},"simple":{"DevName":"东区灌溉阀"},"values":[]}},
                {"id":502,"createtime":"2026-04-01","updatetime":"2026-04-01","valid":1,"tenantId":9,"info":{"mappingId":2,"more":{},"simple":{"DevName":"西区灌溉阀"},"values":[]}}]}""",
            "/agri/device/groups" to """{"status":200,"message":"Ok","content":[]}""",
        ))
        viewModel.permission = Permission(id = "agri.device.thing.valveysiot")
        // The picked group decides which loaded devices are checked.
        viewModel.pickGroup.value = valveGroup
        // Valve devices are fetched all at once with paging=false, which calls the "devices"
        // callback.
        viewModel.loadAllDevices(loads.first, loads.second, loads.third)
        // Groups are fetched for the valve permission id.
        viewModel.loadExtGroups()
        viewModel.permission = Permission(id = "agri.device.thing.fertilizerysiot")
        // Under the fertilizer permission, loadExtGroups sends nothing, since only two requests
        // are recorded.
        viewModel.loadExtGroups()
        viewModel.permission = Permission(id = "agri.farm.basic.crop")
        // Under a crop permission, no device request is sent, and the "none" callback runs.
        viewModel.loadAllDevices(loads.first, loads.second, loads.third)
        assertEquals(
            listOf(
                "GET /agri/device/thing/ysiot?type=valve&paging=false&page=1",
                "GET /agri/device/groups?permissionId=agri.device.thing.valveysiot",
            ),
            backend.requests
        )
        // The checked devices follow the picked group's order [502, 501], not the order they
        // loaded in.
        assertEquals(listOf(502, 501), viewModel.checkedDevices.value?.map { it.copyId() })
        // After closing, the next load cannot reach the backend.
        backend.close()
        viewModel.permission = Permission(id = "agri.device.thing.pumpysiot")
        // The failed load calls the "error" callback.
        viewModel.loadAllDevices(loads.first, loads.second, loads.third)
        // Each callback ran once, in the order of the three outcomes.
        assertEquals(listOf("devices", "none", "error"), calls)

        // Back with unsaved changes shows the picked group as saved; with none it leaves the editor
        viewModel.pickGroupName.value = "改名"
        // Unchecking every device and renaming stand for unsaved edits.
        viewModel.checkedDevices.value = emptyList()
        viewModel.dataChanged.value = true
        // The loaded devices are passed back so the editor can check the group's devices again.
        val all = viewModel.allDevices.value
        // The last argument is true here, and the editor resets to valveGroup instead of leaving.
        viewModel.backGroupEdit(focus, false, valveGroup, all, null, listOf(valveGroup), {}, true)
        // The name reverts to the group's saved name.
        assertEquals("东区分组", viewModel.pickGroupName.value)
        // The checks are restored in the group's order.
        assertEquals(listOf(502, 501), viewModel.checkedDevices.value?.map { it.copyId() })
        // Reverting clears the dirty flag.
        assertFalse(viewModel.dataChanged.value)
        // With the last argument false, the editor leaves through onRouteBack.
        viewModel.backGroupEdit(focus, false, valveGroup, all, null, listOf(valveGroup), {}, false)
        assertEquals("back", calls.last())
    }

    @Test
    fun thePickersAndTheVersionListFilterByKeywordInAnyCaseAndABlankKeywordLiftsTheFilter() {
        // A second group whose name is mixed case, with no devices.
        val west = Device_group(4, "2026-04-02", "2026-04-02", 1, 9, null, DeviceGroupInfo("agri.device.thing.valveysiot", "West 阀组"), null)
        // The lowercase keyword has to match the capitalised name.
        val keyword = mutableStateOf("west")
        val found = mutableStateOf<List<Device_group>?>(null)
        // GroupFilter writes its matches into found.
        GroupFilter(listOf(valveGroup, west), keyword, found).filter()
        // Only the group whose name contains the keyword, ignoring case, is kept.
        assertEquals(listOf(west), found.value)
        keyword.value = ""
        GroupFilter(listOf(valveGroup, west), keyword, found).filter()
        // A blank keyword sets found to null, meaning no filter, rather than to the full list.
        assertEquals(null, found.value)

        // The versions are numbered 1, 3 and 2 in batch order, and the middle one has a null uuid.
        val batch = Trace_batch(3101, "2026-03-01", "2026-03-01", 1, 9, TraceBatch(versions = listOf(
            TraceVersion("V-AB12", "2026-03-02", 1, 21), TraceVersion(null, "2026-03-04", 3, 21), TraceVersion("V-CD34", "2026-03-05", 2, 21))))
        val versions = TraceVersionViewModel()
        // "cd" is matched against the uuids, ignoring case.
        val search = mutableStateOf("cd")
        filterTraceVersionList(versions, batch, search)
        // Only the version with the matching uuid is kept. The one with a null uuid is skipped.
        assertEquals(listOf(2), versions.versions.value.map { it.version })
        search.value = ""
        filterTraceVersionList(versions, batch, search)
        // A blank search lists every version in batch order, not sorted by number.
        assertEquals(listOf(1, 3, 2), versions.versions.value.map { it.version })
    }
}
