package com.lornera.app.v3.console.agri

import android.app.Activity
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.fengViewModel
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.agri.traceability.service.batch.TraceBatchActivity
import com.lornera.app.v3.console.nav2Feature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Traceability job: the console's trace batch entry opens the batch list, which shows the backend's batches. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TraceBatchScreenTest {

    @Test
    fun consoleEntryOpensTheTraceBatchListWithTheBackendsBatches() {
        LocalBackend(
            mapOf(
                "/agri/trace/manage" to """{"status":200,"message":"Ok","content":[
                    {"id":3101,"createtime":"2026-03-01","updatetime":"2026-03-01","valid":1,"tenantId":9,"info":{}},
                    {"id":3102,"createtime":"2026-03-02","updatetime":"2026-03-02","valid":-1,"tenantId":9,"info":{}}]}""",
            )
        ).use { backend ->
            // the batch list waits for a signed-in user, as the app holds one after loading the user's info
            fengViewModel.onLoadInfoSuccess(UserBean.Content().apply { userID = 21 })
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.traceability.service.batch", name = "溯源批次"))
            val intent = shadowOf(console).nextStartedActivity
            assertEquals(TraceBatchActivity::class.java.name, intent.component!!.className)

            val screen = Robolectric.buildActivity(TraceBatchActivity::class.java, intent).setup().get()
            val texts = screen.waitForText("3102")
            assertTrue("$texts", texts.containsAll(listOf("溯源批次", "3101", "3102")))
            assertTrue(backend.requests.toString(), "GET /agri/trace/manage?page=1" in backend.requests)
        }
    }
}
