package com.lornera.app.v3.agency

import backend.BackendStandIn
import com.alrezo.tornado.start.Start
import com.lornera.app.v3.agency.branch.BranchManageViewModel
import com.lornera.app.v3.agency.mine.AgencyMineViewModel
import com.lornera.app.v3.agency.report.AgencyBalanceViewModel
import com.lornera.app.v3.agency.report.AgencyNewUserViewModel
import com.lornera.app.v3.agency.report.AgencySubAgencyViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Agency jobs against the backend stand-in: the mine page and the reports, the balance page's two flows and the branch managers list. */
@RunWith(RobolectricTestRunner::class)
class AgencyReportTest {

    @Test
    fun theMinePageBalancePagesReportsAndBranchManagersListTheirRecords() = runBlocking {
        val records = File.createTempFile("agency", ".json").apply {
            deleteOnExit()
            writeText(
                """{"/app/agency/agencyFlow.do": {"content": [{"keyID": 1, "content": "Agency commission", "totalMoney": 12.5}]},
                 "/app/branch/branchFlowList.do": {"content": [{"keyID": 2, "content": "Branch commission", "totalMoney": 3.0}]},
                 "/app/branch/branchManagers.do": {"content": [{"keyId": 4, "branchCode": "B-17"}]},
                 "/app/auth/getAgencyInfo.do": {"content": {"agencyName": "Hillside Orchard Agency", "commissionSum": 88.8}},
                 "/app/agency/getInvitedUser.do": {"content": [{"userID": 41, "userName": "New User Qian"}]},
                 "/app/agency/subAgency.do": {"content": [{"userID": 42, "userName": "Sub Li"}]}}"""
            )
        }
        val backend = BackendStandIn(records)
        System.setProperty("start.port", backend.start().toString())
        try {
            Start.pointAtThisMachine()
            val balance = AgencyBalanceViewModel()
            assertEquals(listOf("Agency commission"), balance.getData(0).getOrThrow().map { it.content })
            assertEquals(listOf("Branch commission"), balance.getData(1).getOrThrow().map { it.content })
            assertEquals(listOf("B-17"), BranchManageViewModel().branchManagers().getOrThrow().map { it.branchCode })
            assertEquals("Hillside Orchard Agency", AgencyMineViewModel().getAgencyInfo().getOrThrow().agencyName)
            assertEquals(listOf("New User Qian"), AgencyNewUserViewModel().getInvitedUser().getOrThrow().content!!.map { it.userName })
            assertEquals(listOf("Sub Li"), AgencySubAgencyViewModel().subAgency().getOrThrow().content!!.map { it.userName })
        } finally {
            backend.stop()
        }
    }
}
