package com.lornera.app.v3.console.agri

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alrezo.tornado.start.Start
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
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

/**
 * Traceability job: the console's trace batch entry opens the batch list, which shows the backend's batches; its add
 * button opens the batch editor, where a trace product (one without pictures) is picked and the plant batches of its
 * variety are offered.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TraceBatchScreenTest {

    private fun SemanticsNode.holds(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.holds(text) }

    /** The nodes of the activity's window and of its shown dialogs (the product and plant batch sheets). */
    private fun Activity.allNodes(): List<SemanticsNode> =
        composeNodes() + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.composeNodes() }

    /**
     * Idles, moves the clock on a second for sheets and transitions to open, then idles again for
     * what that started.
     */
    private fun Activity.click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        Start.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Start.idle()
    }

    /** The deepest node that takes a click and holds [text], on the screen or a sheet, once it shows (the sheets load their lists). */
    private fun Activity.nodeHolding(text: String): SemanticsNode? {
        // Up to 40 rounds of 100 ms, since the sheets fetch their lists before the rows show; null
        // when nothing matches by then.
        var rounds = 0
        while (rounds++ < 40) {
            allNodes().lastOrNull { SemanticsActions.OnClick in it.config && it.holds(text) }?.let { return it }
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return null
    }

    private fun Activity.clickNodeHolding(text: String) = click(nodeHolding(text) ?: error("no $text"))

    @Test
    fun consoleEntryOpensTheTraceBatchListWithTheBackendsBatchesAndItsEditorOffersTheProductsPlantBatches() {
        LocalBackend(
            mapOf(
                "/agri/trace/products" to """{"status":200,"message":"Ok","content":[
                    {"id":8,"createtime":"2026-02-01","updatetime":"2026-02-01","valid":1,"tenantId":9,"info":{"name":"高山番茄","varietyId":5}}]}""",
                "/agri/farm/batches" to """{"status":200,"message":"Ok","content":[
                    {"id":62,"createtime":"2026-02-10","updatetime":"2026-02-10","valid":1,"tenantId":9,"info":{"name":"秋茬番茄","batchNo":"PB-62"}}]}""",
                "/agri/trace/manage" to """{"status":200,"message":"Ok","content":[
                    {"id":3101,"createtime":"2026-03-01","updatetime":"2026-03-01","valid":1,"tenantId":9,"info":{}},
                    {"id":3102,"createtime":"2026-03-02","updatetime":"2026-03-02","valid":-1,"tenantId":9,"info":{}}]}""",
            )
        ).use { backend ->
            // the batch list waits for a signed-in user, as the app holds one after loading the user's info
            fengViewModel.onLoadInfoSuccess(UserBean.Content().apply { userID = 21 })
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.traceability.service.batch", curd = "crud", name = "溯源批次"))
            val intent = shadowOf(console).nextStartedActivity
            assertEquals(TraceBatchActivity::class.java.name, intent.component!!.className)

            val screen = Robolectric.buildActivity(TraceBatchActivity::class.java, intent).setup().get()
            // Waits for the last row, so both batches are on screen when the list is read.
            val texts = screen.waitForText("3102")
            assertTrue("$texts", texts.containsAll(listOf("溯源批次", "3101", "3102")))
            // Exact match: the first page is fetched with no other query parameters.
            assertTrue(backend.requests.toString(), "GET /agri/trace/manage?page=1" in backend.requests)

            // the add button stands right of the title; a picked product without pictures shows its id in the field
            val title = screen.composeNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "溯源批次" } }.boundsInWindow
            // Of the clickable nodes whose vertical centre lies in the title's row and that start
            // at or right of its end, takes the nearest; minBy throws if there is none.
            screen.click(screen.composeNodes().filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.center.y in title.top..title.bottom && it.boundsInWindow.left >= title.right }
                .minBy { it.boundsInWindow.left })
            screen.clickNodeHolding("请选择溯源产品")
            screen.clickNodeHolding("高山番茄")
            // Read from the screen only, after the product sheet has closed.
            val form = screen.composeTexts()
            // The product's id 8 fills the field, and the placeholder is gone.
            assertTrue("$form", form.containsAll(listOf("ID", "8", "请选择种植批次")) && "请选择溯源产品" !in form)
            screen.clickNodeHolding("请选择种植批次")
            assertTrue(screen.nodeHolding("秋茬番茄") != null)
            // The plant batches are fetched with the picked product's varietyId, 5.
            assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /agri/farm/batches?") && "varietyId=5" in it })
        }
    }
}
