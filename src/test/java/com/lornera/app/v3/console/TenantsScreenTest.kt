/*
 * Checks the tenant list under Robolectric against a ConsoleBackend with one staged tenant and a
 * signed-in user. The first test polls until the tenant's name renders and checks that the list
 * was requested. The second test opens the tenant's editor, goes back, and asserts that the list
 * is still shown after exactly one list request.
 */
package com.lornera.app.v3.console

import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.root.advance.console.tenants.TenantsActivity
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.getFengViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Platform job: the console's tenant list (root.advance.console.tenants) shows the backend's tenants. */
@RunWith(RobolectricTestRunner::class)
class TenantsScreenTest {

    @Test
    fun tenantListShowsTheBackendsTenants() {
        ConsoleBackend().use { backend ->
            backend.answers["GET /console/tenants"] =
                """[{"id":7,"createtime":"2026-01-01 00:00:00","updatetime":"2026-01-01 00:00:00","valid":1,"userId":1,"info":{"name":"Green farm"}}]"""
            // a signed-in user: the list waits for a login otherwise
            getFengViewModel().userModel.value = UserBean.Content().apply { userID = 5 }
            // The permission's name is what the editor title later carries after its 编辑 prefix.
            val intent = TenantsActivity.newIntent(RuntimeEnvironment.getApplication(), Permission(id = "root.advance.console.tenants", name = "控制台管理"))
            val activity = Robolectric.buildActivity(TenantsActivity::class.java, intent).setup().get()
            var texts = emptyList<String>()
            // Polls up to 200 times, idling the looper 20 ms and sleeping 20 ms of real time, so
            // the request can answer before its result is drawn.
            for (i in 0 until 200) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
                texts = backend.texts(activity.window.decorView)
                if ("Green farm" in texts) break
            }
            assertTrue(backend.received.toString(), backend.received.any { it.startsWith("GET /console/tenants") })
            assertTrue(texts.toString(), "Green farm" in texts)
        }
    }

    @Test
    fun comingBackFromATenantsEditorKeepsTheListWithoutAskingForItAgain() {
        ConsoleBackend().use { backend ->
            backend.answers["GET /console/tenants"] =
                """[{"id":7,"createtime":"2026-01-01 00:00:00","updatetime":"2026-01-01 00:00:00","valid":1,"userId":1,"info":{"name":"Green farm"}}]"""
            getFengViewModel().userModel.value = UserBean.Content().apply { userID = 5 }
            val intent = TenantsActivity.newIntent(RuntimeEnvironment.getApplication(), Permission(id = "root.advance.console.tenants", name = "控制台管理"))
            val activity = Robolectric.buildActivity(TenantsActivity::class.java, intent).setup().get()
            backend.waitFor { "Green farm" in backend.texts(activity) }
            // Clicking the tenant's name opens its editor on the same activity, as the wait for
            // the editor title shows.
            backend.click(activity, "Green farm")
            backend.waitFor { "编辑控制台" in backend.texts(activity) }

            // Goes back through the dispatcher so that the activity's registered back callbacks
            // run, as they would for the system back key.
            activity.onBackPressedDispatcher.onBackPressed()
            // The trailing space counts only requests for the tenants path itself. The wait is
            // expected to give up without a second request, so waitFor must return rather than
            // fail when its condition never holds.
            backend.waitFor { "Green farm" in backend.texts(activity) && backend.received.count { it.startsWith("GET /console/tenants ") } > 1 }
            assertTrue(backend.texts(activity).toString(), "Green farm" in backend.texts(activity))
            // A single request shows that the list after back is the one loaded at start.
            assertEquals(backend.received.toString(), 1, backend.received.count { it.startsWith("GET /console/tenants ") })
        }
    }
}
