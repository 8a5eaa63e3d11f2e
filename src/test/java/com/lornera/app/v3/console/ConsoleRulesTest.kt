package com.lornera.app.v3.console

import android.os.Looper
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.TenantInfo
import com.lornera.app.http.model.api.console.UserRoleForUser
import com.lornera.app.http.model.api.agri.sys.UnitDataPO
import com.lornera.app.v3.console.root.advance.console.packages.PackagesViewModel
import com.lornera.app.v3.console.sys.base.data.unit.CommonUnitEditViewModel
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
    private val backend = ConsoleBackend()

    @After
    fun stop() = backend.close()

    private fun tenant(id: Int, name: String) =
        Tenant(id, "2026-01-01 00:00:00", "2026-01-01 00:00:00", 1, 1, TenantInfo(name), userRole = UserRoleForUser(id * 10, "2026-01-01 00:00:00", null, 0, id, 1, 2))

    private fun tenantJson(id: Int, name: String) =
        """{"id":$id,"createtime":"2026-01-01 00:00:00","updatetime":"2026-01-01 00:00:00","valid":1,"userId":1,"info":{"name":"$name"}}"""

    /** Runs a job in a main-thread scope, as the screens do, turning the main looper until it ends. */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> run(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.Main) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return job.getCompleted()
    }

    @Test
    fun acceptingAPendingTenantSends100AndReloadsTheTenants() {
        backend.answers["POST /console/pendingUserStatus"] = "{}"
        backend.answers["GET /console/selfTenants"] = "[${tenantJson(7, "Green farm")}]"
        val dialog = CommonShowState(initialShow = true)
        run { joinTenant(ConsoleViewModel(), tenant(7, "Green farm"), dialog, UltraSwipeRefreshState(), LoadingState()) }

        val sent = backend.sent("POST /console/pendingUserStatus")!!
        assertTrue(sent, sent.contains("\"tenantId\":7") && sent.contains("\"id\":70") && sent.contains("\"operation\":100"))
        assertFalse(dialog.show)
        assertEquals(listOf("Green farm"), getFengViewModel().tenants.value.map { it.info.name })
    }

    @Test
    fun refusingAPendingTenantDropsItAndAFailedRefusalKeepsTheDialog() {
        getFengViewModel().tenants.value = listOf(tenant(7, "Green farm"), tenant(8, "Tea hill"))
        val dialog = CommonShowState(initialShow = true)
        // no answer for the request: the backend refuses it
        run { cancelTenantApply(ConsoleViewModel(), tenant(8, "Tea hill"), dialog) }
        assertTrue(dialog.show)
        assertEquals(2, getFengViewModel().tenants.value.size)

        backend.answers["POST /console/pendingUserStatus"] = "{}"
        run { cancelTenantApply(ConsoleViewModel(), tenant(8, "Tea hill"), dialog) }
        assertTrue(backend.sent("POST /console/pendingUserStatus")!!.contains("\"operation\":-100"))
        assertFalse(dialog.show)
        assertEquals(listOf(7), getFengViewModel().tenants.value.map { it.id })
    }

    @Test
    fun leavingTheCurrentTenantSwitchesToTheNextOne() {
        backend.answers["POST /console/exit"] = "\"ok\""
        getFengViewModel().tenants.value = listOf(tenant(7, "Green farm"), tenant(8, "Tea hill"))
        ConsoleRepository.currentTenantId = 7
        val edit = CommonShowState(initialShow = true)
        run { exitTenant(ConsoleViewModel(), tenant(7, "Green farm"), edit, LoadingState()) }

        assertNotNull(backend.received.firstOrNull { it.startsWith("POST /console/exit") })
        assertFalse(edit.show)
        assertEquals(listOf(8), getFengViewModel().tenants.value.map { it.id })
        assertEquals(8, ConsoleRepository.currentTenantId)
    }

    @Test
    fun packageSwitchAndNewUnitReachTheBackendAndARefusalCarriesItsMessage() {
        backend.answers["POST /console-package/5/update/1"] = "{}"
        assertTrue(run { PackagesViewModel().consolePackageStatus(5, 1) }.isSuccess)

        val unit = UnitDataPO(name = "箱", unitCode = "box")
        val refused = run { CommonUnitEditViewModel().baseUnitPost(body = unit) }
        assertEquals("no POST /agri/base/units", refused.exceptionOrNull()!!.message)

        backend.answers["POST /agri/base/units"] = """{"id":3,"name":"箱"}"""
        assertTrue(run { CommonUnitEditViewModel().baseUnitPost(body = unit) }.isSuccess)
        assertTrue(backend.sent("POST /agri/base/units")!!.contains("\"unitCode\":\"box\""))
    }
}
