package com.lornera.app.v3.console

import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.sys.base.account.user.ConsoleUsersActivity
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.getFengViewModel
import org.junit.Assert.assertTrue
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Accounts job: the console's users (sys.base.account.userRole) list the backend's users of the tenant. */
@RunWith(RobolectricTestRunner::class)
class UsersScreenTest {

    @Test
    fun userListShowsTheBackendsUsers() {
        ConsoleBackend().use { backend ->
            backend.answers["GET /console/users"] = """[{"id":31,"valid":1,"userId":5,"tenantId":7}]"""
            // Signs in as user 5, the userId of the answered row, because the list waits for a
            // login otherwise.
            getFengViewModel().userModel.value = UserBean.Content().apply { userID = 5 }
            val intent = ConsoleUsersActivity.newIntent(RuntimeEnvironment.getApplication(), Permission(id = "sys.base.account.userRole", name = "用户管理"))
            val activity = Robolectric.buildActivity(ConsoleUsersActivity::class.java, intent).setup().get()
            var texts = emptyList<String>()
            // This is the same polling as the tenant list: at most 200 rounds of 20 ms idle plus
            // 20 ms sleep, about 8 seconds.
            for (i in 0 until 200) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
                texts = backend.texts(activity.window.decorView)
                // The row's id 31 is the text this screen is expected to show for the answered
                // user.
                if ("31" in texts) break
            }
            assertTrue(backend.received.toString(), backend.received.any { it.startsWith("GET /console/users") })
            assertTrue(texts.toString(), "31" in texts)
        }
    }
}
