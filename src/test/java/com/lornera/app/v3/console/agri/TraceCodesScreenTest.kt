/*
 * Drives the trace codes screen under Robolectric. It opens from the console through nav2Feature
 * and shows its first code. It then takes a trace product and a trace batch from their sheets and
 * must ask for page one with both ids, and a drag up the list must then ask for page two with the
 * same filters. clickNodeHolding finds clickable Compose nodes on the screen and on each showing
 * dialog, because the sheets live in dialog windows, and fires their click action directly rather
 * than a touch.
 */
package com.lornera.app.v3.console.agri

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.uiv2.fengViewModel
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.agri.traceability.service.codes.TraceCodesActivity
import com.lornera.app.v3.console.nav2Feature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Trace codes job: the console's trace codes list, filtered by a trace product and a trace batch picked from their sheets, asks
 * for its next page with both filters.
 */
@RunWith(RobolectricTestRunner::class)
class TraceCodesScreenTest {

    /**
     * True when this node or any node below it carries the text, so a clickable row counts as
     * holding the label of a child.
     */
    private fun SemanticsNode.holds(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.holds(text) }

    /** Clicks the deepest node that takes a click and holds [text], on the screen or a sheet over it, once it shows. */
    private fun Activity.clickNodeHolding(text: String) {
        // Up to 40 rounds, each draining pending work and moving the main looper on 100 ms, so
        // about four seconds of looper time pass before the error.
        repeat(40) {
            val nodes = composeNodes() + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.composeNodes() }
            // The last match is taken. Dialog nodes are appended after the screen's, so a
            // clickable in an open sheet wins over one on the screen beneath it.
            val node = nodes.lastOrNull { SemanticsActions.OnClick in it.config && it.holds(text) }
            if (node != null) {
                node.config[SemanticsActions.OnClick].action!!.invoke()
                Start.idle()
                return
            }
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        error("no $text")
    }

    @Test
    fun theNextPageOfTheCodesOfAPickedProductAndBatchIsAskedWithBoth() {
        // Mutable so that the codes reply can be swapped for an empty page before the drag.
        val replies = mutableMapOf(
            "/agri/trace/products" to """{"status":200,"message":"Ok","content":[
                {"id":8,"createtime":"2026-02-01","updatetime":"2026-02-01","valid":1,"tenantId":9,"info":{"name":"高山番茄","varietyId":5}}]}""",
            "/agri/trace/manage" to """{"status":200,"message":"Ok","content":[
                {"id":3,"createtime":"2026-03-01","updatetime":"2026-03-01","valid":1,"tenantId":9,"info":{"name":"春茶一批"}}]}""",
            "/agri/trace/codes" to """{"status":200,"message":"Ok","content":[
                {"id":5,"createtime":"2026-03-02","updatetime":"2026-03-02","valid":1,"tenantId":9,"uuid":"TC-5","info":{"packageNum":40}}]}""",
        )
        LocalBackend(replies).use { backend ->
            fengViewModel.onLoadInfoSuccess(UserBean.Content().apply { userID = 21 })
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.traceability.service.codes", name = "溯源码"))
            val screen = Robolectric.buildActivity(TraceCodesActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()
            screen.waitForText("TC-5")
            screen.clickNodeHolding("溯源产品")
            screen.clickNodeHolding("高山番茄")
            screen.clickNodeHolding("溯源批次")
            screen.clickNodeHolding("春茶一批")
            screen.waitForText("TC-5")
            // Picking both filters restarts the list at page one, with the product id ahead of the
            // batch id in the query.
            assertTrue(backend.requests.toString(), "GET /agri/trace/codes?traceProductId=8&traceBatchId=3&page=1" in backend.requests)

            // a finger drags the one-row list up from near the bottom of the window, and holds still before it lifts (no fling)
            replies["/agri/trace/codes"] = """{"status":200,"message":"Ok","content":[]}"""
            val root = screen.window.decorView
            // The drag starts 40 px above the window's bottom and ends 420 px above it: a 380 px
            // pull upward along the middle.
            val (x, from, to) = Triple(root.width / 2f, root.height - 40f, root.height - 420f)
            // All three events share this down time, so the view reads them as one gesture.
            val at = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, from, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.dispatchTouchEvent(MotionEvent.obtain(at, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, to, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.dispatchTouchEvent(MotionEvent.obtain(at, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0))
            var rounds = 0
            // Up to 40 idle rounds until some request asks for page two, stopping as soon as one
            // does.
            while (backend.requests.none { "page=2" in it } && rounds++ < 40) Start.idle()
            // The last codes request, not the last request overall, must be page two with both
            // filters still in place.
            assertEquals("GET /agri/trace/codes?traceProductId=8&traceBatchId=3&page=2", backend.requests.last { it.startsWith("GET /agri/trace/codes") })
        }
    }
}
