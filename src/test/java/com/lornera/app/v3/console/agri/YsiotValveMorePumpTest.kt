/*
 * Tests a valve's more page under Robolectric. Picking a booster pump in its sheet posts the
 * pump's id, and unlinking posts id 0. A sheet shut by its scrim must open again on the next tap
 * of the pump field. Each test opens the valve screen from the console with nav2Feature, taps the
 * valve row and waits for the pump list request. Clicks search the screen and every showing dialog
 * for a clickable node holding a text or content description, while backend waits only drain
 * pending work and read the request log.
 */
package com.lornera.app.v3.console.agri

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alrezo.tornado.start.Start
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.agri.device.ysiot.YsiotValveActivity
import com.lornera.app.v3.console.nav2Feature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Valve more-page job: a valve's more page lists the tenant's booster pumps in its picker, links the picked pump to the
 * valve and unlinks it again (pump id 0).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YsiotValveMorePumpTest {

    /**
     * Matches a text or a content description on this node or any below it, so icon buttons named
     * only by a description can be clicked too.
     */
    private fun SemanticsNode.holds(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text } || children.any { it.holds(text) }

    /**
     * Screen nodes come first, then those of each showing dialog, so last() below picks a sheet's
     * node over the screen's.
     */
    private fun Activity.allNodes(): List<SemanticsNode> =
        composeNodes() + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.composeNodes() }

    private fun Activity.clickNodeHolding(text: String) {
        var rounds = 0
        // Up to 40 rounds of draining work and 100 ms of looper time until a clickable holder
        // appears. If none does, last() below throws.
        while (allNodes().none { SemanticsActions.OnClick in it.config && it.holds(text) } && rounds++ < 40) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        allNodes().last { SemanticsActions.OnClick in it.config && it.holds(text) }.config[SemanticsActions.OnClick].action!!.invoke()
        Start.idle()
    }

    /**
     * Drains pending work up to 40 times until the exact request string is logged, without moving
     * the looper clock, then asserts with the whole log as message.
     */
    private fun LocalBackend.waitFor(request: String) {
        var rounds = 0
        while (request !in requests && rounds++ < 40) Start.idle()
        assertTrue(requests.toString(), request in requests)
    }

    /** What the pump field holds. */
    private fun Activity.pumpField(): String? =
        composeNodes().first { SemanticsProperties.EditableText in it.config && it.holds("增压泵") }.config[SemanticsProperties.EditableText].text

    @Test
    fun aValvesMorePageLinksThePickedBoosterPumpAndUnlinksIt() {
        // The extPump route answers every POST with pump 601 linked, both the link and the unlink.
        val linked = """{"status":200,"message":"Ok","content":{"id":501,"createtime":"2026-04-01","updatetime":"2026-04-01",
            "valid":1,"tenantId":9,"info":{"mappingId":1,"more":{"extPumpId":601},"simple":{"DevName":"东区灌溉阀"},"values":[]}}}"""
        LocalBackend(
            mapOf(
                "/agri/device/thing/ysiot/valve/501/extPump" to linked,
                "/agri/device/thing/ysiot" to """{"status":200,"message":"Ok","content":[{"id":501,"createtime":"2026-04-01",
                    "updatetime":"2026-04-01","valid":1,"tenantId":9,"info":{"mappingId":1,"more":{},
                    "simple":{"DevName":"东区灌溉阀","Status":"online"},"values":[]}},
                    {"id":601,"createtime":"2026-04-01","updatetime":"2026-04-01","valid":1,"tenantId":9,
                    "info":{"mappingId":2,"more":{},"simple":{"DevName":"一号增压泵"},"values":[]}}]}""",
            )
        ).use { backend ->
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.device.thing.valveysiot", name = "YS型阀门"))
            val screen = Robolectric.buildActivity(YsiotValveActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()
            screen.waitForText("东区灌溉阀")
            screen.clickNodeHolding("东区灌溉阀")
            // Tapping the valve row opens its more page, which asks for the first page of pumps.
            backend.waitFor("GET /agri/device/thing/ysiot?type=pump&page=1")

            screen.clickNodeHolding("增压泵")
            screen.clickNodeHolding("一号增压泵")
            // The link is a POST to the valve's extPump route with a body of extPumpId=601.
            backend.waitFor("POST /agri/device/thing/ysiot/valve/501/extPump extPumpId=601")
            Start.idle()
            // The field shows the pump's name, not its id.
            assertEquals("一号增压泵", screen.pumpField())

            screen.clickNodeHolding("解除增压泵")
            // Unlinking posts pump id 0 through the same route.
            backend.waitFor("POST /agri/device/thing/ysiot/valve/501/extPump extPumpId=0")
            Start.idle()
            assertEquals("", screen.pumpField())
        }
    }

    @Test
    fun aPumpPickerClosedByATapOutsideOpensAgainOnTheNextTapOfThePumpField() {
        // Only the device list is served here, and the check ends at the link request.
        LocalBackend(
            mapOf(
                "/agri/device/thing/ysiot" to """{"status":200,"message":"Ok","content":[{"id":501,"createtime":"2026-04-01",
                    "updatetime":"2026-04-01","valid":1,"tenantId":9,"info":{"mappingId":1,"more":{},
                    "simple":{"DevName":"东区灌溉阀","Status":"online"},"values":[]}},
                    {"id":601,"createtime":"2026-04-01","updatetime":"2026-04-01","valid":1,"tenantId":9,
                    "info":{"mappingId":2,"more":{},"simple":{"DevName":"一号增压泵"},"values":[]}}]}""",
            )
        ).use { backend ->
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.device.thing.valveysiot", name = "YS型阀门"))
            val screen = Robolectric.buildActivity(YsiotValveActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()
            screen.waitForText("东区灌溉阀")
            screen.clickNodeHolding("东区灌溉阀")
            backend.waitFor("GET /agri/device/thing/ysiot?type=pump&page=1")

            // the sheet's scrim closes it, as a tap above the sheet does
            screen.clickNodeHolding("增压泵")
            screen.clickNodeHolding("Close sheet")
            // A second of looper time lets the sheet's closing finish before dialogs are counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

            // tapped again, the field opens the picker again, whose pump is linked
            screen.clickNodeHolding("增压泵")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The reopened sheet must list pump 601 again.
            assertTrue("the picker did not open again", screen.allNodes().any { it.holds("一号增压泵") })
            screen.clickNodeHolding("一号增压泵")
            backend.waitFor("POST /agri/device/thing/ysiot/valve/501/extPump extPumpId=601")
        }
    }
}
