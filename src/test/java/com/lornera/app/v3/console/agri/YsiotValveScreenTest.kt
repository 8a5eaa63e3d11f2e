package com.lornera.app.v3.console.agri

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import java.time.Duration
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

/**
 * Devices job: the console's YS valve entry lists the backend's valves, a channel's switch dragged back closes its valve, and a
 * row opens the device's more-screen, which renames it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YsiotValveScreenTest {

    /**
     * True when this node or any descendant shows exactly text, as a whole string. EditableText
     * counts too, so a text field can be found by its current contents.
     */
    private fun SemanticsNode.holds(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.EditableText)?.text == text || children.any { it.holds(text) }

    /**
     * True when this node or any descendant carries a non-empty Text. EditableText is not checked,
     * so a node that only holds a field's contents counts as textless.
     */
    private fun SemanticsNode.holdsText(): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().isNotEmpty() || children.any { it.holdsText() }

    /** Clicks the clickable node whose subtree shows [text], the innermost unless [first]. */
    private fun Activity.clickNodeHolding(text: String, first: Boolean = false) {
        // Ancestors of a match also hold the text, so several clickables can qualify. Throws when
        // none does.
        composeNodes().filter { SemanticsActions.OnClick in it.config && it.holds(text) }.let { if (first) it.first() else it.last() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Settles before returning, as every helper here does.
        Start.idle()
    }

    /** Draws the window for a second, as the screen would: a draggable switch answers once it has been drawn for 600 ms. */
    private fun Activity.drawForASecond() {
        // Four rounds of 250 ms give 1000 ms of looper time, drawn after each round. The 600 ms
        // mark is passed in the third round, at 750 ms.
        repeat(4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // The bitmap takes the decor view's size, so the window must already be laid out; a
            // zero width or height makes createBitmap throw.
            window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)))
        }
        Start.idle()
    }

    /** One finger dragged through the window from (x, y) to (toX, y). */
    private fun Activity.drag(x: Float, y: Float, toX: Float) {
        // One down time for every event, so all eleven form a single gesture.
        val down = SystemClock.uptimeMillis()
        // Eleven events: DOWN at i = 0, MOVE for 1 to 9, UP at 10. From x = 100 to 0 they land on
        // 100, 90, … 0.
        for (i in 0..10) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + (toX - x) * i / 10, y, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            window.decorView.dispatchTouchEvent(event)
            event.recycle()
            // 16 ms of looper time between events, about 176 ms for the whole drag.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        Start.idle()
    }

    @Test
    fun consoleEntryListsTheValvesAndAChannelSwitchClosesItsValve() {
        // The listed valve's channel ChannelParam00 reads 35% and its Valve child is 1, the open
        // state the switch starts from. The config reply carries a different name.
        LocalBackend(
            mapOf(
                "/agri/device/thing/ysiot/valve/501/config" to """{"status":200,"message":"Ok","content":{"id":501,
                    "createtime":"2026-04-01","updatetime":"2026-04-01","valid":1,"tenantId":9,"info":{"mappingId":1,
                    "more":{},"simple":{"DevName":"西区灌溉阀","Status":"online"},"values":[]}}}""",
                "/agri/device/thing/ysiot/valve/501/control" to """{"status":200,"message":"Ok","content":"sent"}""",
                "/agri/device/thing/ysiot" to """{"status":200,"message":"Ok","content":[{"id":501,"createtime":"2026-04-01",
                    "updatetime":"2026-04-01","valid":1,"tenantId":9,"info":{"mappingId":1,"more":{},
                    "simple":{"DevName":"东区灌溉阀","Status":"online"},
                    "values":[{"FieldName":"ChannelParam00","DisplayName":"一号通道","Value":35,"Unit":"%",
                        "Children":[{"FieldName":"Valve","Value":1}]}]}}]}""",
            )
        ).use { backend ->
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            // The entry starts an activity; its intent is taken from the shadow and checked below.
            console.nav2Feature(Permission(id = "agri.device.thing.valveysiot", name = "YS型阀门"))
            val intent = shadowOf(console).nextStartedActivity
            assertEquals(YsiotValveActivity::class.java.name, intent.component!!.className)

            // Built from the captured intent, so the screen gets the entry's extras.
            val screen = Robolectric.buildActivity(YsiotValveActivity::class.java, intent).setup().get()
            val texts = screen.waitForText("东区灌溉阀")
            assertTrue("$texts", texts.containsAll(listOf("YS型阀门", "东区灌溉阀", "一号通道：35%", "在线")))
            assertTrue(backend.requests.toString(), "GET /agri/device/thing/ysiot?type=valve&page=1" in backend.requests)

            // The open channel's switch dragged back closes its valve with 2
            screen.drawForASecond()
            val label = screen.composeNodes().last { it.holds("一号通道：35%") }.boundsInWindow
            // The switch thumb is the first textless clickable lying below the channel label.
            val thumb = screen.composeNodes().first {
                SemanticsActions.OnClick in it.config && !it.holdsText() && it.boundsInWindow.top >= label.bottom
            }.boundsInWindow
            // The drag runs leftwards from the thumb's centre to the label's left edge.
            screen.drag(thumb.center.x, thumb.center.y, label.left)
            var rounds = 0
            // Idles up to 40 times until a POST is recorded. If one is already there, no round is
            // spent; if none arrives, the assert shows the last request.
            while (backend.requests.none { it.startsWith("POST") } && rounds++ < 40) Start.idle()
            assertEquals(
                """POST /agri/device/thing/ysiot/valve/501/control {"FieldName":"ChannelParam00:Valve","Value":2}""",
                backend.requests.last()
            )

            // A tap on the row opens the device's more-screen, where a new name goes to the backend
            screen.clickNodeHolding("东区灌溉阀")
            assertTrue(screen.waitForText("卡信息").toString(), "卡信息" in screen.composeTexts())
            // The name field is found by its current value, and SetText replaces that value.
            screen.composeNodes().first { SemanticsActions.SetText in it.config && it.holds("东区灌溉阀") }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("西区灌溉阀"))
            Start.idle()
            screen.clickNodeHolding("保存", first = true)
            rounds = 0
            // The same bound of 40 idles, waiting for the PUT.
            while (backend.requests.none { it.startsWith("PUT") } && rounds++ < 40) Start.idle()
            assertEquals(
                """PUT /agri/device/thing/ysiot/valve/501/config {"devName":"西区灌溉阀"}""",
                backend.requests.last()
            )
        }
    }
}
