/*
 * Checks the console actions, such as tenant moves, save forms, audits, loaders and home cards,
 * against a ConsoleBackend. Each test registers answers by method and path in backend.answers,
 * then reads back what was sent or received. Each action runs through run, on the main dispatcher,
 * as the screens run it. Many tests first call with no answer registered, so the request fails and
 * its error message reads "no" followed by the key. They then check that the dialogs, lists and
 * shared state stay as they were, register an answer and call again. Several tests write to the
 * shared getFengViewModel and ConsoleRepository state before acting and assert on it afterwards.
 */
package com.lornera.app.v3.console

import android.os.Looper
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.PermissionState
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.http.model.api.console.TenantPackage
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.http.model.api.console.User_permission_wb
import com.lornera.app.http.model.api.console.allPackageLevel
import com.lornera.app.http.model.api.console.ro.UpdateRoleTreeInfoStatus
import com.lornera.app.v3.console.root.advance.console.packages.PackageEditModel
import com.lornera.app.v3.console.sys.base.assets.devices.updateDeviceVisibility
import com.lornera.app.http.model.api.agri.sys.DeviceState
import com.lornera.app.v3.home.homeFarmingTaskRefreshData
import com.lornera.app.v3.home.refreshData
import com.lornera.app.v3.console.home.Home2025ViewModel
import com.lornera.app.http.model.api.agri.DeviceOverviewSchema
import com.lornera.app.http.model.api.agri.TaskOverviewSchema
import com.alrezo.tornado.model.bean.UserBean
import com.lornera.app.v3.console.root.advance.console.configure.FeatureConfigureEditSaveAction
import com.lornera.app.v3.console.root.advance.console.configure.FeatureConfigureEditScreenDest
import com.lornera.app.v3.console.root.advance.console.configure.FeatureConfigureEditViewModel
import com.lornera.app.v3.console.root.advance.console.configure.FeatureConfigureViewModel
import com.lornera.app.v3.console.root.advance.console.tenants.TenantsEditViewModel
import com.lornera.app.v3.console.root.advance.console.tenants.TenantsViewModel
import com.lornera.app.v3.console.root.advance.console.tenants.saveTenant
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lornera.app.v3.console.root.advance.console.packages.savePackage
import com.lornera.app.v3.console.sys.base.account.role.RoleEditModel
import com.lornera.app.v3.console.sys.base.account.role.RolesViewModel
import com.lornera.app.v3.console.sys.base.account.role.saveRole
import com.lornera.app.v3.console.sys.base.account.user.UserEditModel
import com.lornera.app.v3.console.sys.base.account.user.UsersViewModel
import com.lornera.app.v3.console.sys.base.account.user.saveUserEdit
import androidx.compose.ui.state.ToggleableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.TenantInfo
import com.lornera.app.http.model.api.console.UserRoleForUser
import com.lornera.app.http.model.api.agri.sys.UnitDataPO
import com.lornera.app.http.model.api.agri.sys.CompanyVideo
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.http.model.api.agri.sys.ConcentratorDevice
import com.lornera.app.http.model.api.agri.sys.ScientoSwitchSelectAllByAdmin
import androidx.compose.runtime.mutableStateOf
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.sys.TaskIcon
import com.lornera.app.v3.console.home.UserOverviewModel
import com.lornera.app.v3.console.root.advance.console.packages.PackagesViewModel
import com.lornera.app.v3.console.sys.base.assets.companyVideos.CompanyVideosEditModel
import com.lornera.app.v3.console.sys.base.assets.companyVideos.CompanyVideosViewModel
import com.lornera.app.v3.console.sys.base.assets.devices.DeviceApplyViewModel
import com.lornera.app.v3.console.sys.base.assets.devices.DeviceUpholdViewModel
import com.lornera.app.v3.console.sys.base.assets.devices.approveDeviceApply
import com.lornera.app.v3.console.sys.base.assets.devices.rejectDeviceApply
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.http.model.api.agri.sys.DeviceCategoryMakers
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.lornera.app.v3.console.sys.base.data.businesspartner.BusinessPartnerEditViewModel
import com.lornera.app.v3.console.sys.base.data.businesspartner.BusinessPartnerViewModel
import com.lornera.app.v3.console.sys.base.data.businesspartner.saveBusinessPartner
import com.lornera.app.v3.console.sys.base.data.tasktype.TaskTypeEditViewModel
import com.lornera.app.v3.console.sys.base.data.tasktype.TaskTypeViewModel
import com.lornera.app.v3.console.sys.base.data.tasktype.loadMoreTaskTypes
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.console.sys.base.data.unit.CommonUnitEditViewModel
import com.lornera.app.v3.console.sys.base.data.unit.CommonUnitViewModel
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.UnitData
import kotlinx.coroutines.coroutineScope
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ConsoleRepository
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the console jobs rest on: joining, refusing and leaving tenants, and what the forms send. */
@RunWith(RobolectricTestRunner::class)
class ConsoleRulesTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh backend with no answers and
     * no recorded requests. stop() closes it after the test.
     */
    private val backend = ConsoleBackend()

    @After
    fun stop() = backend.close()

    /**
     * The user role's id is the tenant id times ten, so tenant 7 carries role id 70. That is the
     * id the pending-status request must send.
     */
    private fun tenant(id: Int, name: String) =
        Tenant(id, "2026-01-01 00:00:00", "2026-01-01 00:00:00", 1, 1, TenantInfo(name), userRole = UserRoleForUser(id * 10, "2026-01-01 00:00:00", null, 0, id, 1, 2))

    /**
     * This is the JSON form of a tenant, without a user role, used where the backend answers with
     * tenant lists or a saved tenant.
     */
    private fun tenantJson(id: Int, name: String) =
        """{"id":$id,"createtime":"2026-01-01 00:00:00","updatetime":"2026-01-01 00:00:00","valid":1,"userId":1,"info":{"name":"$name"}}"""

    /** Runs a job in a main-thread scope, as the screens do, turning the main looper until it ends. */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> run(block: suspend () -> T): T {
        // Robolectric does not run the main looper by itself, so work sent to Dispatchers.Main
        // only moves when the loop below idles it.
        val job = GlobalScope.async(Dispatchers.Main) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets the request threads answer before the next idle.
            Thread.sleep(5)
        }
        // getCompleted rethrows the block's exception if the job failed, so a failed action fails
        // the test here.
        return job.getCompleted()
    }

    @Test
    fun acceptingAPendingTenantSends100AndReloadsTheTenants() {
        backend.answers["POST /console/pendingUserStatus"] = "{}"
        backend.answers["GET /console/selfTenants"] = "[${tenantJson(7, "Green farm")}]"
        val dialog = CommonShowState(initialShow = true)
        // The dialog starts shown, so its closing below proves the accept completed.
        run { joinTenant(ConsoleViewModel(), tenant(7, "Green farm"), dialog, UltraSwipeRefreshState(), LoadingState()) }

        val sent = backend.sent("POST /console/pendingUserStatus")!!
        // 70 is the pending role's id from tenant(7, …), and operation 100 is the accept code. The
        // failure message shows the whole body.
        assertTrue(sent, sent.contains("\"tenantId\":7") && sent.contains("\"id\":70") && sent.contains("\"operation\":100"))
        assertFalse(dialog.show)
        // The tenant list in the shared view model is the one the selfTenants answer gave, so a
        // success reloads the tenants instead of only editing the held list.
        assertEquals(listOf("Green farm"), getFengViewModel().tenants.value.map { it.info.name })
    }

    @Test
    fun refusingAPendingTenantDropsItAndAFailedRefusalKeepsTheDialog() {
        getFengViewModel().tenants.value = listOf(tenant(7, "Green farm"), tenant(8, "Tea hill"))
        val dialog = CommonShowState(initialShow = true)
        // no answer for the request: the backend refuses it
        run { cancelTenantApply(ConsoleViewModel(), tenant(8, "Tea hill"), dialog) }
        // A refused request keeps the dialog open and leaves both held tenants.
        assertTrue(dialog.show)
        assertEquals(2, getFengViewModel().tenants.value.size)

        backend.answers["POST /console/pendingUserStatus"] = "{}"
        run { cancelTenantApply(ConsoleViewModel(), tenant(8, "Tea hill"), dialog) }
        // A refusal sends operation -100, the opposite of the accept code.
        assertTrue(backend.sent("POST /console/pendingUserStatus")!!.contains("\"operation\":-100"))
        assertFalse(dialog.show)
        // No tenant list is answered in this test, so tenant 8 is dropped from the held list
        // itself.
        assertEquals(listOf(7), getFengViewModel().tenants.value.map { it.id })
    }

    @Test
    fun leavingTheCurrentTenantSwitchesToTheNextOne() {
        backend.answers["POST /console/exit"] = "\"ok\""
        getFengViewModel().tenants.value = listOf(tenant(7, "Green farm"), tenant(8, "Tea hill"))
        // Tenant 7 is made current, so leaving it means a switch is needed.
        ConsoleRepository.currentTenantId = 7
        val edit = CommonShowState(initialShow = true)
        run { exitTenant(ConsoleViewModel(), tenant(7, "Green farm"), edit, LoadingState()) }

        assertNotNull(backend.received.firstOrNull { it.startsWith("POST /console/exit") })
        assertFalse(edit.show)
        assertEquals(listOf(8), getFengViewModel().tenants.value.map { it.id })
        // With 7 gone, the current id moves to 8, the only tenant left in the shared list.
        assertEquals(8, ConsoleRepository.currentTenantId)
    }

    @Test
    fun choosingAnotherTenantSwitchesToItWithItsRolesWhileTheCurrentOneOnlyClosesTheDrawer() {
        backend.answers["GET /console/selfRoleTree"] = """{"id":2,"name":"Tea picker","permissions":[]}"""
        getFengViewModel().tenants.value = listOf(tenant(7, "Green farm"), tenant(8, "Tea hill"))
        ConsoleRepository.currentTenantId = 7
        // The drawer starts open, so both choices must close it.
        val drawer = DrawerForMainActViewModel(MutableStateFlow(true))
        // coroutineScope hands the action a scope and waits for everything it launches, so run
        // returns only after the switch is done.
        val choose = suspend { coroutineScope { onTenantClicked(tenant(8, "Tea hill"), CommonShowState(), this, drawer, mutableStateOf(false), LoadingState()) } }
        run { choose() }

        assertEquals(8, ConsoleRepository.currentTenantId)
        assertEquals("Tea hill", getFengViewModel().currentTenant.value!!.info.name)
        // The role tree comes from the selfRoleTree answer, loaded as part of the switch.
        assertEquals("Tea picker", getFengViewModel().currentRoleTree.value!!.name)
        assertFalse(drawer.drawerStatus.value)

        // The request count is taken before choosing the now-current tenant again.
        val asked = backend.received.size
        drawer.drawerStatus.value = true
        run { choose() }
        assertFalse(drawer.drawerStatus.value)
        // The equal count shows that choosing the current tenant only closes the drawer and sends
        // nothing.
        assertEquals(asked, backend.received.size)
    }

    @Test
    fun anEditedUnitIsPutOverItsIdAndReplacesItsRowWhileARefusalKeepsTheRow() {
        val box = Common_unit(8, "t", "t", 1, 7, UnitData(category = "count", name = "Box"))
        val units = CommonUnitViewModel().apply { list.value = listOf(box) }
        // Saving the existing box row sends a PUT to /agri/base/units/8, as the toast and sent key
        // below show, with the new name and code.
        val edit = suspend { CommonUnitEditViewModel().save(units, box, SelectAllCategory("count", "Count"), "Crate", "crate", "") }
        run { edit() }
        // The refusal reaches the user as a toast with the backend's message, and the list keeps
        // the old name.
        assertEquals("no PUT /agri/base/units/8", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Box"), units.list.value!!.map { it.info.name })

        backend.answers["PUT /agri/base/units/8"] = """{"id":8,"createtime":"t","updatetime":"t","valid":1,"tenantId":7,"info":{"category":"count","name":"Crate"}}"""
        run { edit() }
        val sent = backend.sent("PUT /agri/base/units/8")!!
        // The body carries the category's key, not its label, along with the new name and code.
        assertTrue(sent, sent.contains("\"category\":\"count\"") && sent.contains("\"name\":\"Crate\"") && sent.contains("\"unitCode\":\"crate\""))
        // The answered unit replaces the row with id 8 in the list.
        assertEquals(listOf("Crate"), units.list.value!!.map { it.info.name })
    }

    @Test
    fun packageSwitchAndNewUnitReachTheBackendAndARefusalCarriesItsMessage() {
        backend.answers["POST /console-package/5/update/1"] = "{}"
        // Both arguments become part of the path: package 5, status 1.
        assertTrue(run { PackagesViewModel().consolePackageStatus(5, 1) }.isSuccess)

        val unit = UnitDataPO(name = "箱", unitCode = "box")
        val refused = run { CommonUnitEditViewModel().baseUnitPost(body = unit) }
        // Here the refusal comes back in the Result, with the backend's message, instead of as a
        // toast.
        assertEquals("no POST /agri/base/units", refused.exceptionOrNull()!!.message)

        backend.answers["POST /agri/base/units"] = """{"id":3,"name":"箱"}"""
        assertTrue(run { CommonUnitEditViewModel().baseUnitPost(body = unit) }.isSuccess)
        assertTrue(backend.sent("POST /agri/base/units")!!.contains("\"unitCode\":\"box\""))
    }

    @Test
    fun companyVideosLoadAndAnEditedVideoIsSavedOverItsId() {
        backend.answers["GET /agri/base/companyVideos"] =
            """[{"id":3,"createtime":"t","updatetime":"t","valid":1,"tenantId":1,"info":{"createBy":1,"name":"Spring sowing","url":"v.mp4"}}]"""
        val list = CompanyVideosViewModel()
        run { list.refresh() }
        assertEquals(listOf("Spring sowing"), list.list.value!!.map { it.info.name })

        val edit = CompanyVideosEditModel().apply { videoUrl.value = "v2.mp4" }
        val video = Company_video(3, "t", "t", 1, 1, CompanyVideo(1, "Spring sowing"))
        // save returns false on a refusal and true once the PUT is answered.
        assertFalse(run { edit.save(video, "Autumn harvest") })
        backend.answers["PUT /agri/base/companyVideos/3"] = """{"id":3,"createtime":"t","updatetime":"t","valid":1,"tenantId":1,"info":{"createBy":1,"name":"Autumn harvest"}}"""
        assertTrue(run { edit.save(video, "Autumn harvest") })
        val sent = backend.sent("PUT /agri/base/companyVideos/3")!!
        // The url comes from the edit model's videoUrl, not from the video row, which has none.
        assertTrue(sent, sent.contains("\"name\":\"Autumn harvest\"") && sent.contains("\"url\":\"v2.mp4\""))
    }

    @Test
    fun devicesOfAKindLoadAsThatKindsRowsAndAnUnknownKindIsRefusedUnasked() {
        backend.answers["GET /agri/base/devices"] = """{"permissionId":"agri.farm.device.soil","data":[{"id":"c1","name":"North soil"}]}"""
        val model = DeviceUpholdViewModel()
        // The permission id picks the row type the device data is parsed into, and it is sent as a
        // query parameter.
        val info = run { model.devicesQuery("agri.farm.device.soil") }.getOrThrow()
        val row = info.data!!.single()
        assertTrue(row is ConcentratorDevice && row.name == "North soil")
        assertTrue(backend.sent("GET /agri/base/devices")!!.contains("permission=agri.farm.device.soil"))

        val asked = backend.received.size
        // An unknown kind fails with a fixed message before any request. The unchanged count below
        // proves it.
        assertEquals("暂不支持该类型", run { model.devicesQuery("agri.farm.device.unknown") }.exceptionOrNull()!!.message)
        assertEquals(asked, backend.received.size)
    }

    @Test
    fun aSwitchFertilizerLoadsWithTheDevicesItsGatewayControls() {
        backend.answers["GET /agri/base/devices"] = """{"permissionId":"agri.farm.device.fertilizer_st","data":[{"id":5,"createtime":"t","updatetime":"t","valid":1,
            "tenantId":1,"cid":2,"tenantName":"Green farm","gateway":{"concentratorId":9,"name":"East gateway","switch":[{"uid":31,"name":"Valve one"}]}}]}"""
        val model = DeviceUpholdViewModel()
        val row = run { model.devicesQuery("agri.farm.device.fertilizer_st") }.getOrThrow().data!!.single()
        // The fertilizer_st kind parses rows with their gateway and the gateway's switch list.
        assertEquals("East gateway", (row as ScientoSwitchSelectAllByAdmin).gateway.name)
        assertEquals(1, row.gateway.switch!!.size)
    }

    @Test
    fun businessPartnersLoadAndASavedEditReplacesItsRowWhileARefusalLeavesTheList() {
        backend.answers["GET /agri/base/businessPartners"] =
            """[{"id":4,"createtime":"t","updatetime":"t","valid":1,"tenantId":1,"info":{"supplierFlag":1,"name":"Seed store"}}]"""
        val list = BusinessPartnerViewModel()
        // The loaded page is put into the list by the test, since businessPartner() only returns
        // it.
        list.list.value = run { list.businessPartner() }.getOrThrow()
        val loading = LoadingState()
        val done = CommonShowState()
        val save = suspend {
            saveBusinessPartner(loading, BusinessPartnerEditViewModel(), mutableStateOf(list.list.value!!.single()), mutableStateOf(1),
                mutableStateOf("Seed shop"), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""),
                mutableStateOf(null), mutableStateOf(""), list, done)
        }
        // The first save has no PUT answer. Both the loading state and the done dialog end hidden,
        // so a failure does not leave the spinner on.
        run { save() }
        assertFalse(loading.show || done.show)
        assertEquals(listOf("Seed store"), list.list.value!!.map { it.info.name })

        backend.answers["PUT /agri/base/businessPartners/4"] =
            """{"id":4,"createtime":"t","updatetime":"t","valid":1,"tenantId":1,"info":{"supplierFlag":1,"name":"Seed shop"}}"""
        run { save() }
        assertTrue(backend.sent("PUT /agri/base/businessPartners/4")!!.contains("\"name\":\"Seed shop\""))
        assertTrue(done.show)
        // The PUT answer replaces row 4, so the list shows the new name.
        assertEquals(listOf("Seed shop"), list.list.value!!.map { it.info.name })
    }

    @Test
    fun taskTypesLoadAndANewOneIsPostedWithItsCategoryAndIcon() {
        backend.answers["GET /agri/base/taskTypes"] =
            """[{"id":6,"createtime":"t","updatetime":"t","valid":1,"tenantId":1,"info":{"name":"Weeding"}}]"""
        val list = TaskTypeViewModel()
        run { list.refresh() }
        assertEquals(listOf("Weeding"), list.list.value!!.map { it.info.name })

        val edit = TaskTypeEditViewModel()
        val category = SelectAllCategory("field", "Field work")
        // A null first argument saves a new task type with a POST. It returns false until that
        // POST is answered.
        assertFalse(run { edit.save(null, category, "Pruning", TaskIcon(id = 9), "") })
        backend.answers["POST /agri/base/taskTypes"] = """{"id":7,"createtime":"t","updatetime":"t","valid":1,"tenantId":1,"info":{"name":"Pruning"}}"""
        assertTrue(run { edit.save(null, category, "Pruning", TaskIcon(id = 9), "") })
        val sent = backend.sent("POST /agri/base/taskTypes")!!
        // The body carries the category key, the icon's id as taskIconsId, and the name.
        assertTrue(sent, sent.contains("\"category\":\"field\"") && sent.contains("\"taskIconsId\":9") && sent.contains("\"name\":\"Pruning\""))
    }

    @Test
    fun aTaskTypePageThatFailedToLoadIsAskedForAgainByTheNextLoadMore() {
        val weeding = """[{"id":6,"createtime":"t","updatetime":"t","valid":1,"tenantId":1,"info":{"name":"Weeding"}}]"""
        backend.answers["GET /agri/base/taskTypes"] = weeding
        val model = TaskTypeViewModel()
        // refresh asks for page 1, which starts the page numbering the loads below continue.
        run { model.refresh() }
        val pageState = mutableStateOf(PageState.CONTENT.obtain())
        val loadMore = suspend {
            loadMoreTaskTypes(UltraSwipeRefreshState(), model, mutableStateOf(true), mutableStateOf(null),
                mutableStateOf(ValidModel.defList[0]), pageState, mutableStateOf(model.list.value))
        }
        // With the answer removed, the next load more fails.
        backend.answers.remove("GET /agri/base/taskTypes")
        run { loadMore() }
        // The failed load more leaves the page state at ERROR.
        assertEquals(PageState.ERROR, pageState.value.state)

        backend.answers["GET /agri/base/taskTypes"] = weeding
        run { loadMore() }
        // Each recorded task-type request is reduced to its page parameter, or null if it has
        // none.
        val pages = backend.received.filter { it.startsWith("GET /agri/base/taskTypes") }.map { Regex("page=\\d+").find(it)?.value }
        // The page that failed (2) is asked for again instead of being skipped to page 3.
        assertEquals(listOf("page=1", "page=2", "page=2"), pages)
        // The retried page is appended after the first, so the one record shows twice.
        assertEquals(listOf("Weeding", "Weeding"), model.list.value!!.map { it.info.name })
    }

    @Test
    fun chosenOverviewCardsAreSentInOrderAndTheHomeListsReload() {
        backend.answers["POST /agri/farm/overview"] = """{"overviews":[{"id":"rain"},{"id":"land"}]}"""
        backend.answers["GET /agri/farm/overview"] = """{"overviews":[{"id":"rain"},{"id":"land"}],"others":[{"id":"tea"}]}"""
        val model = UserOverviewModel()
        assertTrue(run { model.postFarmOverview(listOf("rain", "land")) }.isSuccess)
        // The chosen ids are sent as a JSON array in the order given.
        assertTrue(backend.sent("POST /agri/farm/overview")!!.endsWith("[\"rain\",\"land\"]"))
        run { model.fetchAgriOverviews() }
        // The fetch writes the chosen cards and the remaining ones to two separate lists in the
        // shared view model.
        assertEquals(listOf("rain", "land"), getFengViewModel().consoleOverviews.value!!.map { it.id })
        assertEquals(listOf("tea"), getFengViewModel().consoleOtherOverviews.value!!.map { it.id })
    }

    @Test
    fun aDeviceApplyIsApprovedOrRejectedWithItsRemarkAndOnlyASucceededAuditReloadsTheFilteredList() {
        // The second-level category and the status filter chosen here are what a successful audit
        // reloads with.
        val model = DeviceApplyViewModel().apply {
            categoryTwo.value = DeviceCategoryMakers(name = "阀门", permissionId = "agri.device.thing.valve")
            selectedStatus.value = 0
            list.value = listOf(DeviceApply(5, 51, "North valve", null, "agri.device.thing.valve", 5, 0, null, null, null, null, "t", "t", 1, 7))
        }
        // This State reads the model's list live, so the audit sees every change the reload makes.
        val list = object : State<List<DeviceApply>?> { override val value get() = model.list.value }
        val page = mutableStateOf(PageState.CONTENT.obtain())
        val apply = model.list.value!!.single()
        val audit = suspend { approveDeviceApply(apply, LoadingState(), model, UltraSwipeRefreshState(), mutableStateOf(0), mutableStateOf(false), list, page, LazyListState()) }

        // refused: nothing reloads and the row keeps its state
        run { audit() }
        // No apply list request was sent after the refused audit.
        assertEquals(null, backend.sent("GET /agri/base/devices/applies"))
        assertEquals(0, model.list.value!!.single().status)

        backend.answers["POST /agri/base/devices/applies/5/audit"] = "\"ok\""
        // an empty reload: the list would otherwise scroll to its top, which waits for a laid-out list
        backend.answers["GET /agri/base/devices/applies"] = "[]"
        run { audit() }
        // An approval posts result 1 with no remark.
        assertTrue(backend.sent("POST /agri/base/devices/applies/5/audit")!!.endsWith("{\"result\":1}"))
        val reload = backend.sent("GET /agri/base/devices/applies")!!
        // The reload carries the chosen category's permission and status 0. It has no keyword
        // parameter.
        assertTrue(reload, reload.contains("permission=agri.device.thing.valve") && reload.contains("status=0") && !reload.contains("keyword"))
        assertEquals(emptyList<DeviceApply>(), model.list.value)
        // The empty reload puts the page into its EMPTY state.
        assertEquals(PageState.EMPTY, page.value.state)

        run { rejectDeviceApply(apply, "no stock", LoadingState(), model, UltraSwipeRefreshState(), mutableStateOf(0), mutableStateOf(false), list, page, LazyListState()) }
        val rejected = backend.sent("POST /agri/base/devices/applies/5/audit")!!
        // A rejection posts result -1 together with the remark typed for it.
        assertTrue(rejected, rejected.contains("\"result\":-1") && rejected.contains("\"remark\":\"no stock\""))
    }

    /**
     * This builds a role row in the shape the role endpoints return; valid is 1 unless given.
     */
    private fun roleJson(id: Int, name: String, valid: Int = 1) =
        """{"id":$id,"createtime":"t","updatetime":"t","valid":$valid,"tenantId":7,"role":{"id":$id,"name":"$name"}}"""

    @Test
    fun aRoleIsDisabledAndAnEditedRoleIsSavedOverItsRowWhileARefusalKeepsTheList() {
        backend.answers["GET /console/roleTrees"] = "[${roleJson(2, "Field manager")}]"
        val roles = RolesViewModel()
        roles.list.value = run { roles.consoleRoleTress() }.getOrThrow()
        assertEquals(listOf("Field manager"), roles.list.value!!.map { it.role.name })
        // The first role page is page 1.
        assertTrue(backend.sent("GET /console/roleTrees")!!.contains("page=1"))

        backend.answers["POST /console/roleTreeStatus/2"] = roleJson(2, "Field manager", valid = 0)
        assertEquals(0, run { roles.consoleRoleTreeStatus(2, UpdateRoleTreeInfoStatus(0)) }.getOrThrow().valid)
        // The status is sent in the body as operation, and the answer's valid flag is what the
        // call returns.
        assertTrue(backend.sent("POST /console/roleTreeStatus/2")!!.endsWith("{\"operation\":0}"))

        val done = CommonShowState()
        val editing = mutableStateOf<Role_wb?>(roles.list.value!!.single())
        // The edited role already has id 2, so the save goes to /console/roleTree/2.
        val save = suspend { saveRole(LoadingState(), RoleEditModel(), listOf(Permission("sys.base.data.unit", "r")), mutableStateOf("Field lead"), editing, roles, done) }
        run { save() }
        // The refusal shows as a toast, the done dialog stays hidden and the row keeps its old
        // name.
        assertEquals("no POST /console/roleTree/2", ShadowToast.getTextOfLatestToast())
        assertFalse(done.show)
        assertEquals(listOf("Field manager"), roles.list.value!!.map { it.role.name })

        backend.answers["POST /console/roleTree/2"] = roleJson(2, "Field lead")
        run { save() }
        val sent = backend.sent("POST /console/roleTree/2")!!
        // Each permission is sent as an id with its curd value, here "r" for the unit feature.
        assertTrue(sent, sent.contains("\"name\":\"Field lead\"") && sent.contains("\"id\":\"sys.base.data.unit\",\"curd\":\"r\""))
        assertTrue(done.show)
        assertEquals(listOf("Field lead"), roles.list.value!!.map { it.role.name })
    }

    @Test
    fun aUsersNewRoleIsPostedThenItsCheckedPermissionsWithTheirExpiryAndNoneCheckedIsRefused() {
        // The user's row id (32) differs from the user id (5), so the bodies below show which one
        // each request uses.
        val user = AllUserForTenant(id = 32, userId = 5, userName = "Zhang Wei", valid = 1, permissionValid = 0, inviteOperator = null)
        val users = UsersViewModel().apply { list.value = listOf(user) }
        val unit = Permission("sys.base.data.unit", localState = PermissionState())
        // only the fourth level of the tree (the features) is granted
        val tree = mutableStateOf<RoleTree?>(RoleTree(1, "Administrator", listOf(Permission("sys", permissions = listOf(
            Permission("sys.base", permissions = listOf(Permission("sys.base.data", localState = PermissionState(MutableStateFlow(ToggleableState.On)), permissions = listOf(unit)))))))))
        // The new role has id 3 and the name the user row should show after the save.
        val role = Role_wb(3, "t", "t", 1, 7, RoleTree(3, "Harvest crew"))
        val done = CommonShowState()
        // Extra permissions are switched on, so the save must find at least one chosen feature.
        val checked = mutableStateOf(true)
        val save = suspend {
            saveUserEdit(LoadingState(), UserEditModel(), mutableStateOf(user), mutableStateOf(null), mutableStateOf(null), mutableStateOf(role), users, done,
                CoroutineScope(Dispatchers.Main), checked, mutableStateOf<User_permission_wb?>(null), tree, mutableStateOf(LocalDateTime.of(2026, 12, 31, 0, 0)))
        }
        backend.answers["POST /console/userRoleTree"] = "\"ok\""
        // extra permissions checked but none of them chosen: refused before anything is posted
        run { save() }
        // The role assignment is posted with the row id 32 and role id 3, even though the extra
        // permissions are then refused.
        assertTrue(backend.sent("POST /console/userRoleTree")!!.endsWith("{\"id\":32,\"roleId\":3}"))
        assertEquals("至少分配一个权限", ShadowToast.getTextOfLatestToast())

        // Checking the feature and giving it read access makes the permission set non-empty for
        // the second save.
        unit.localState!!.toggleableState.value = ToggleableState.On
        unit.localState!!.curdState.value = "r"
        backend.answers["POST /console/userPermission"] = """{"id":1,"createtime":"t","updatetime":"t","valid":1,"tenantId":7,"userId":5,"permission":{"name":"extra"},"permissionValid":1}"""
        run { save() }
        // Part of the save runs in the CoroutineScope handed to it, which the job in run does not
        // cover. So the main looper is turned until done shows, for at most 300 rounds of 10 ms.
        repeat(300) { if (!done.show) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val sent = backend.sent("POST /console/userPermission ")!!
        // The body carries the row id, the chosen feature as an id and curd pair, and the expiry
        // formatted as date and time to the second.
        assertTrue(sent, sent.contains("\"id\":32") && sent.contains("{\"id\":\"sys.base.data.unit\",\"curd\":\"r\"}") && sent.contains("\"expireTime\":\"2026-12-31 00:00:00\""))
        assertEquals("Harvest crew", users.list.value!!.single().role!!.name)
        // permissionValid is taken from the userPermission answer, which has it set to 1.
        assertEquals(1, users.list.value!!.single().permissionValid)
        assertTrue(done.content, done.content.contains("附加权限已生效"))
    }

    @Test
    fun aFirstLevelPackageIsSavedFreeAndPutFirstWhileARefusalLeavesTheList() {
        val packages = PackagesViewModel().apply { list.value = listOf(Tenant_package(11, "t", "t", 1, TenantPackage("Basic farm package", 2, 50, 365))) }
        val done = CommonShowState()
        val save = suspend {
            savePackage(LoadingState(), PackageEditModel(), listOf(Permission("agri.farm", "r")), mutableStateOf(null), mutableStateOf("Starter"),
                mutableStateOf(allPackageLevel[1]), mutableStateOf("99"), mutableStateOf("31"), mutableStateOf("trial"), packages, done)
        }
        run { save() }
        // The refusal shows as a toast, and the list keeps only package 11.
        assertEquals("no POST /console-package", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(11), packages.list.value!!.map { it.id })

        backend.answers["POST /console-package"] = """{"id":12,"createtime":"t","updatetime":"t","valid":1,"info":{"name":"Starter","level":1,"price":0,"days":31}}"""
        run { save() }
        val sent = backend.sent("POST /console-package")!!
        // 99 was entered as the price but 0 is sent, because allPackageLevel[1] is the first level
        // and the test name has first-level packages saved free. Days and name pass through.
        assertTrue(sent, sent.contains("\"name\":\"Starter\"") && sent.contains("\"level\":1") && sent.contains("\"price\":0") && sent.contains("\"days\":31"))
        // The saved package goes in front of the existing one.
        assertEquals(listOf(12, 11), packages.list.value!!.map { it.id })
        assertTrue(done.show)
    }

    @Test
    fun aPackageSavedBeforeThePackageListLoadedIsConfirmedAndLeavesTheListToLoadInFull() {
        val packages = PackagesViewModel()
        val done = CommonShowState()
        backend.answers["POST /console-package"] = """{"id":12,"createtime":"t","updatetime":"t","valid":1,"info":{"name":"Starter","level":1,"price":0,"days":31}}"""
        run {
            savePackage(LoadingState(), PackageEditModel(), listOf(Permission("agri.farm", "r")), mutableStateOf(null), mutableStateOf("Starter"),
                mutableStateOf(allPackageLevel[1]), mutableStateOf("0"), mutableStateOf("31"), mutableStateOf(""), packages, done)
        }
        // Done still shows when no list has been loaded yet.
        assertTrue(done.show)
        // The list stays null instead of becoming a one-row list, so a later load fills it in
        // full.
        assertEquals(null, packages.list.value)
    }

    @Test
    fun aTenantIsSavedOverItsIdWithItsPermissionsOrOnlyItsPackageWhileARefusalLeavesTheList() {
        val tenants = TenantsViewModel().apply { list.value = listOf(tenant(7, "Green Valley Farm")) }
        val done = CommonShowState()
        // No package is chosen at first, so the first two saves send the permission list.
        val pack = mutableStateOf<Tenant_package?>(null)
        val save = suspend {
            saveTenant(LoadingState(), TenantsEditViewModel(), listOf(Permission("agri.farm", "r")), mutableStateOf(tenants.list.value!!.single()),
                mutableStateOf(null), mutableStateOf("Green Valley Co-op"), pack, tenants, done)
        }
        run { save() }
        // Tenant 7 saves to its own path. A refusal toasts, keeps the old name and leaves done
        // hidden.
        assertEquals("no POST /console/tenant/7", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Green Valley Farm"), tenants.list.value!!.map { it.info.name })
        assertFalse(done.show)

        backend.answers["POST /console/tenant/7"] = tenantJson(7, "Green Valley Co-op")
        run { save() }
        val sent = backend.sent("POST /console/tenant/7")!!
        // The new name and the permission as an id and curd pair are both in the body.
        assertTrue(sent, sent.contains("\"name\":\"Green Valley Co-op\"") && sent.contains("{\"id\":\"agri.farm\",\"curd\":\"r\"}"))
        assertEquals(listOf("Green Valley Co-op"), tenants.list.value!!.map { it.info.name })
        assertTrue(done.show)

        // a chosen package stands for the permissions, which are then not sent
        pack.value = Tenant_package(11, "t", "t", 1, TenantPackage("Basic farm package", 1, 0, 365))
        run { save() }
        val packed = backend.sent("POST /console/tenant/7")!!
        // Once a package is chosen, only its id is sent and the body has no permissions key.
        assertTrue(packed, packed.contains("\"packageId\":11") && !packed.contains("permissions"))
    }

    @Test
    fun aNewFeatureIsPostedUnderItsParentsIdAnEditIsUpdatedOverItsOwnIdAndTheAnsweredTreeIsShown() {
        // The owner is already RESUMED, so anything the action ties to its lifecycle is active at
        // once.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val features = FeatureConfigureViewModel()
        val done = CommonShowState()
        // what 0 saves a new feature under the parent id root.advance, and 1 updates an existing
        // one. The action returns a function that the test calls inside run.
        fun save(what: Int, id: String) = FeatureConfigureEditSaveAction(LoadingState(), FeatureConfigureEditScreenDest("root.advance", what),
            FeatureConfigureEditViewModel(), mutableStateOf(id), mutableStateOf("Weather"), mutableStateOf(null), mutableStateOf("weather"),
            mutableStateOf(null), mutableStateOf(null), owner, features, done, mutableStateOf(null))
        run { save(0, "weather")() }
        assertEquals("no POST /console/feature", ShadowToast.getTextOfLatestToast())
        // After a refusal the feature list's role tree stays null.
        assertEquals(null, features.role.value)
        assertFalse(done.show)

        val tree = """{"id":1,"createtime":"t","updatetime":"t","valid":1,"tenantId":7,"role":{"id":1,"name":"Platform","permissions":[{"id":"root.advance.weather","name":"Weather"}]}}"""
        backend.answers["POST /console/feature"] = tree
        run { save(0, "weather")() }
        val sent = backend.sent("POST /console/feature ")!!
        // A new feature's id is the parent id joined to the typed id with a dot: root.advance plus
        // weather gives root.advance.weather. The route is sent as typed.
        assertTrue(sent, sent.contains("\"id\":\"root.advance.weather\"") && sent.contains("\"name\":\"Weather\"") && sent.contains("\"route\":\"weather\""))
        assertEquals("Weather", features.role.value!!.role.permissions!!.single().name)
        // The shown tree comes from the answer, and each permission in it gets a local state
        // attached.
        assertNotNull(features.role.value!!.role.permissions!!.single().localState)
        assertTrue(done.show)

        backend.answers["POST /console/feature/update"] = tree
        run { save(1, "root.advance.weather")() }
        // An edit passes the full id and posts it to the update path without prefixing it again.
        assertTrue(backend.sent("POST /console/feature/update")!!.contains("\"id\":\"root.advance.weather\""))
    }

    @Test
    fun theHomeCardsKeepTheCountsLoadedForTheCurrentTenantAndDoNotAskAgainForIt() {
        // Tenant 7 is made current so that the cards below are loaded for it.
        ConsoleRepository.setCurrentTenantId(7)
        backend.answers["GET /agri/farm/overview/device"] = """[{"type":"online","name":"Online","count":12},{"type":"offline","name":"Offline","count":3}]"""
        backend.answers["GET /agri/farm/overview/task"] = """[{"type":"todo","name":"Open tasks","count":5}]"""
        val model = Home2025ViewModel()
        val tenant = mutableStateOf(tenant(7, "Green Valley Farm"))
        val user = mutableStateOf(UserBean.Content().apply { userID = 1 })
        val status = mutableStateOf<String?>(null)
        // These States read the model's lists live, so the loaders see counts that are already
        // there.
        val devices = object : State<List<DeviceOverviewSchema>?> { override val value get() = model.overviewDeviceInfos.value }
        val tasks = object : State<List<TaskOverviewSchema>?> { override val value get() = model.overviewTaskInfos.value }
        val load = suspend {
            refreshData(model, devices, tenant, user, status)
            homeFarmingTaskRefreshData(model, tasks, tenant, user, status)
        }
        run { load() }
        // The counts are parsed as Long values.
        assertEquals(listOf(12L, 3L), model.overviewDeviceInfos.value!!.map { it.count })
        assertEquals(listOf(5L), model.overviewTaskInfos.value!!.map { it.count })
        // A null status means neither loader reported a problem.
        assertEquals(null, status.value)

        backend.received.clear()
        run { load() }
        // With the records cleared, the second load sends nothing, because the counts held for
        // tenant 7 are kept.
        assertEquals(emptyList<String>(), backend.received)
    }

    @Test
    fun aDevicesVisibleUsersAreSentOnceEachUnderItsKindAndOnlyASavedChoiceClosesTheDialog() {
        backend.answers["GET /agri/base/devices"] = """{"permissionId":"agri.farm.device.soil","data":[{"uid":54,"id":"c1","name":"North soil"}]}"""
        val model = DeviceUpholdViewModel().apply { categoryTwo.value = DeviceCategoryMakers(name = "土壤", permissionId = "agri.farm.device.soil") }
        // A fresh DeviceState is attached so the visibility result has somewhere to land.
        val device = run { model.devicesQuery("agri.farm.device.soil") }.getOrThrow().data!!.single().apply { localState = DeviceState() }
        val zhang = AllUserForTenant(id = 32, userId = 5, userName = "Zhang Wei", valid = 1, permissionValid = 0, inviteOperator = null)
        val lin = AllUserForTenant(id = 31, userId = 6, userName = "Lin Mei", valid = 1, permissionValid = 0, inviteOperator = null)
        val dialog = CommonShowState().apply { show = true }
        // The first user is chosen twice, out of the two users on offer.
        val save = suspend { updateDeviceVisibility(listOf(zhang, zhang), LoadingState(), model, device, dialog, mutableStateOf(listOf(zhang, lin))) }
        run { save() }
        assertEquals("no POST /agri/base/devices/visible", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.show)
        // After a refusal the dialog stays open and the device has no visible users set.
        assertEquals(null, device.localState!!.visibilityUsers.value)

        backend.answers["POST /agri/base/devices/visible"] = "\"ok\""
        run { save() }
        val sent = backend.sent("POST /agri/base/devices/visible")!!
        // The device's uid 54 goes in ids, and the chosen user's user id 5 goes in replaceVisible
        // once, despite being chosen twice. The kind is sent as a query parameter.
        assertTrue(sent, sent.contains("permission=agri.farm.device.soil") && sent.endsWith("{\"ids\":[54],\"replaceVisible\":[5]}"))
        assertEquals(listOf("Zhang Wei"), device.localState!!.visibilityUsers.value!!.map { it.userName })
        // Only the saved choice updates the device's visible users and closes the dialog.
        assertFalse(dialog.show)
    }
}
