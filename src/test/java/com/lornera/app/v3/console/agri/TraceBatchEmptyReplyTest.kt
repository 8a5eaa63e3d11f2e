/*
 * Checks under Robolectric that the trace batch screen, opened from the console by nav2Feature,
 * asks for its first page of batches and shows its empty text when the reply's content is null. A
 * user is set on fengViewModel first. A bare activity serves as the console, and the intent it
 * starts is handed to a second controller that builds the batch screen.
 */
package com.lornera.app.v3.console.agri

import android.app.Activity
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.fengViewModel
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.agri.traceability.service.batch.TraceBatchActivity
import com.lornera.app.v3.console.nav2Feature
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Traceability job, in a JVM of its own (the agri service keeps the first backend's address for the JVM): a batch
 * list reply that holds no content ends the loading.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TraceBatchEmptyReplyTest {

    @Test
    fun aBatchListReplyWithoutContentShowsTheEmptyPage() {
        // The content is null rather than an empty list, and that is the case under test.
        LocalBackend(mapOf("/agri/trace/manage" to """{"status":200,"message":"Ok","content":null}""")).use { backend ->
            fengViewModel.onLoadInfoSuccess(UserBean.Content().apply { userID = 21 })
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.traceability.service.batch", curd = "crud", name = "溯源批次"))
            val screen = Robolectric.buildActivity(TraceBatchActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()

            // a reply that holds no batches ends the loading: the empty page shows instead
            val texts = screen.waitForText("暂无数据")
            // Each request string carries its query, so a first load must show page=1.
            assertTrue(backend.requests.toString(), "GET /agri/trace/manage?page=1" in backend.requests)
            assertTrue("$texts", "暂无数据" in texts)
        }
    }
}
