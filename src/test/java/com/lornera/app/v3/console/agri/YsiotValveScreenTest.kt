package com.lornera.app.v3.console.agri

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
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
 * Devices job: the console's YS valve entry lists the backend's valves, a channel's switch sends the valve command, and a
 * row opens the device's more-screen, which renames it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YsiotValveScreenTest {

    private fun SemanticsNode.holds(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.EditableText)?.text == text || children.any { it.holds(text) }

    /** Clicks the clickable node whose subtree shows [text], the innermost unless [first]. */
    private fun Activity.clickNodeHolding(text: String, first: Boolean = false) {
        composeNodes().filter { SemanticsActions.OnClick in it.config && it.holds(text) }.let { if (first) it.first() else it.last() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Start.idle()
    }

    @Test
    fun consoleEntryListsTheValvesAndAChannelSwitchOpensItsValve() {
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
                        "Children":[{"FieldName":"Valve","Value":0}]}]}}]}""",
            )
        ).use { backend ->
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.device.thing.valveysiot", name = "YS型阀门"))
            val intent = shadowOf(console).nextStartedActivity
            assertEquals(YsiotValveActivity::class.java.name, intent.component!!.className)

            val screen = Robolectric.buildActivity(YsiotValveActivity::class.java, intent).setup().get()
            val texts = screen.waitForText("东区灌溉阀")
            assertTrue("$texts", texts.containsAll(listOf("YS型阀门", "东区灌溉阀", "一号通道：35%", "在线")))
            assertTrue(backend.requests.toString(), "GET /agri/device/thing/ysiot?type=valve&page=1" in backend.requests)

            val valveSwitch = screen.composeNodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            assertEquals(ToggleableState.Off, valveSwitch.config[SemanticsProperties.ToggleableState])
            valveSwitch.config[SemanticsActions.OnClick].action!!.invoke()
            var rounds = 0
            while (backend.requests.size < 2 && rounds++ < 40) Start.idle()
            assertEquals(
                """POST /agri/device/thing/ysiot/valve/501/control {"FieldName":"ChannelParam00:Valve","Value":1}""",
                backend.requests.last()
            )

            // A tap on the row opens the device's more-screen, where a new name goes to the backend
            screen.clickNodeHolding("东区灌溉阀")
            assertTrue(screen.waitForText("卡信息").toString(), "卡信息" in screen.composeTexts())
            screen.composeNodes().first { SemanticsActions.SetText in it.config && it.holds("东区灌溉阀") }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("西区灌溉阀"))
            Start.idle()
            screen.clickNodeHolding("保存", first = true)
            rounds = 0
            while (backend.requests.size < 3 && rounds++ < 40) Start.idle()
            assertEquals(
                """PUT /agri/device/thing/ysiot/valve/501/config {"devName":"西区灌溉阀"}""",
                backend.requests.last()
            )
        }
    }
}
