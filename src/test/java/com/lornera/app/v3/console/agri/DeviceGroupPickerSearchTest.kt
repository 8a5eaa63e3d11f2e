package com.lornera.app.v3.console.agri

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
 * Device group job: the group editor's device picker keeps the devices whose name holds the typed keyword, its clear
 * button lists all again, and the device picked while searching is the one the saved group holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceGroupPickerSearchTest {

    /**
     * Also matches content descriptions, so the icon-only clear button can be found by "清除搜索".
     */
    private fun SemanticsNode.holds(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text } || children.any { it.holds(text) }

    private fun Activity.allNodes(): List<SemanticsNode> =
        composeNodes() + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.composeNodes() }

    /**
     * Unlike composeTexts, this includes the texts of shown dialogs, where the picker's list is.
     */
    private fun Activity.allTexts(): List<String> =
        allNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun Activity.clickNodeHolding(text: String) {
        allNodes().last { SemanticsActions.OnClick in it.config && it.holds(text) }.config[SemanticsActions.OnClick].action!!.invoke()
        Start.idle()
    }

    @Test
    fun thePickersSearchFindsADeviceAndItsClearListsAllAgain() {
        // Only one key: the POST is answered with this list reply, and the test checks only the
        // request it sent.
        val replies = mapOf(
            "/agri/device/thing/ysiot" to """{"status":200,"message":"Ok","content":[
                {"id":501,"createtime":"2026-04-01","updatetime":"2026-04-01","valid":1,"tenantId":9,"info":{"mappingId":1,
                    "more":{},"simple":{"DevName":"东区灌溉阀","Status":"online"},"values":[]}},
                {"id":502,"createtime":"2026-04-01","updatetime":"2026-04-01","valid":1,"tenantId":9,"info":{"mappingId":2,
                    "more":{},"simple":{"DevName":"西区灌溉阀","Status":"offline"},"values":[]}}]}""",
            "/agri/device/groups" to """{"status":200,"message":"Ok","content":[]}""",
        )
        LocalBackend(replies).use { backend ->
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.device.thing.valveysiot", name = "YS型阀门"))
            val screen = Robolectric.buildActivity(YsiotValveActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()
            screen.waitForText("东区灌溉阀")
            screen.clickNodeHolding("编辑分组")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.waitForText("分组为空")
            screen.clickNodeHolding("添加分组")
            screen.composeNodes().first { SemanticsActions.SetText in it.config && it.holds("分组名称") }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("西区分组"))
            Start.idle()
            screen.clickNodeHolding("选择设备")

            // Takes the last search field, the one in the picker dialog shown above the screen.
            screen.allNodes().last { SemanticsActions.SetText in it.config && it.holds("搜索") }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("西区"))
            Start.idle()
            assertTrue(screen.allTexts().toString(), "西区灌溉阀" in screen.allTexts() && "东区灌溉阀" !in screen.allTexts())
            // The device is checked while the list is filtered; the clear below must keep that
            // check.
            screen.clickNodeHolding("西区灌溉阀")
            screen.clickNodeHolding("清除搜索")
            assertTrue(screen.allTexts().toString(), screen.allTexts().containsAll(listOf("西区灌溉阀", "东区灌溉阀")))
            screen.clickNodeHolding("确定")
            val sent = backend.requests.size
            screen.clickNodeHolding("保存")
            var rounds = 0
            // Waits for one request beyond the count taken before saving; at most 40 rounds.
            while (backend.requests.size <= sent && rounds++ < 40) Start.idle()
            // Only 502 was checked, so clearing the search must not add the other device.
            assertEquals(
                """POST /agri/device/groups {"permissionId":"agri.device.thing.valveysiot","name":"西区分组","devicesId":[502],"ext":{"groups":[]}}""",
                backend.requests[sent]
            )
        }
    }
}
