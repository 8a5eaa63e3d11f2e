package com.lornera.app.v3.console

import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.TenantInfo
import com.lornera.app.http.model.api.console.UserRoleForUser
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.getFengViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Tenants job: the console's tenant list marks a pending invitation, whose dialog rejects it at the backend. */
@RunWith(RobolectricTestRunner::class)
class TenantsDrawerTest {

    @Test
    fun aPendingInvitationIsRejectedFromItsDialog() {
        ConsoleBackend().use { backend ->
            backend.answers["POST /console/pendingUserStatus"] = """{"name":"Member"}"""
            getFengViewModel().userModel.value = UserBean.Content().apply { userID = 5 }
            getFengViewModel().tenants.value = listOf(
                Tenant(7, "t", "t", 1, 5, TenantInfo("Green farm"), userRole = UserRoleForUser(70, "t", null, 1, 7, 5, 2)),
                Tenant(9, "t", "t", 1, 3, TenantInfo("Orchard union"), userName = "Wang Fang", userRole = UserRoleForUser(90, "t", null, 1, 9, 0, 2)),
            )
            val intent = ConsoleTenantsActivity.newIntent(RuntimeEnvironment.getApplication())
            val activity = Robolectric.buildActivity(ConsoleTenantsActivity::class.java, intent).setup().get()
            backend.waitFor { "Orchard union" in backend.texts(activity) }
            assertTrue(backend.texts(activity).toString(), "待加入" in backend.texts(activity))

            backend.click(activity, "Orchard union")
            backend.waitFor { "拒绝" in backend.texts(activity) }
            backend.click(activity, "拒绝")
            backend.waitFor { getFengViewModel().tenants.value.size == 1 }
            val sent = backend.sent("POST /console/pendingUserStatus").orEmpty()
            assertTrue(sent, sent.contains("\"tenantId\":9") && sent.contains("\"id\":90") && sent.contains("\"operation\":-100"))
            assertEquals(listOf(7), getFengViewModel().tenants.value.map { it.id })
        }
    }
}
