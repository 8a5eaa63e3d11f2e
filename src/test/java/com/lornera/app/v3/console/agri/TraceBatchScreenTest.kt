package com.lornera.app.v3.console.agri

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.start.Start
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
import java.time.Duration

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
            var texts = emptyList<String>()
            var rounds = 0
            while ("3102" !in texts && rounds++ < 40) {
                Start.idle()
                // a recomposition waits for the next frame: let the main looper's clock reach it
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                texts = texts(screen.window.decorView)
            }
            assertTrue("$texts", texts.containsAll(listOf("溯源批次", "3101", "3102")))
            assertTrue(backend.requests.toString(), "GET /agri/trace/manage?page=1" in backend.requests)
        }
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view is RootForTest) {
            // Compose lays out a recomposed tree when it draws; nothing draws here, so lay it out before reading it
            view.measureAndLayoutForTest()
            collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
