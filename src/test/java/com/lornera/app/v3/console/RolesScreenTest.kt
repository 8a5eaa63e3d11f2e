package com.lornera.app.v3.console

import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.sys.base.account.role.RolesActivity
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.getFengViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Accounts job: the roles (sys.base.account.role) show their names, and a role opens for editing against the tree that may be granted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RolesScreenTest {

    @Test
    fun rolesShowTheirNamesAndARoleOpensForEditing() {
        ConsoleBackend().use { backend ->
            backend.answers["GET /console/roleTrees"] =
                """[{"id":2,"createtime":"t","updatetime":"t","valid":1,"tenantId":7,"role":{"id":2,"name":"Field manager","permissions":[{"id":"sys","name":"System"}]}}]"""
            backend.answers["GET /console/availableRoleTree"] = """{"id":1,"name":"Administrator","permissions":[{"id":"sys","name":"System"}]}"""
            getFengViewModel().userModel.value = UserBean.Content().apply { userID = 5 }
            val intent = RolesActivity.newIntent(RuntimeEnvironment.getApplication(), Permission(id = "sys.base.account.role", name = "角色管理"))
            val activity = Robolectric.buildActivity(RolesActivity::class.java, intent).setup().get()
            backend.waitFor { "Field manager" in backend.texts(activity) }
            assertTrue(backend.texts(activity).toString(), "Field manager" in backend.texts(activity))

            backend.click(activity, "Field manager")
            backend.waitFor { "System" in backend.texts(activity) }
            val texts = backend.texts(activity)
            assertTrue(texts.toString(), "编辑角色管理" in texts && "System" in texts)
            assertTrue(backend.received.toString(), backend.received.any { it.startsWith("GET /console/availableRoleTree") })
        }
    }
}
