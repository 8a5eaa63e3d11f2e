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
 * Device group job: the valve list's 编辑分组 opens the group editor, where a new group takes a name and two devices
 * from the picker and is saved; reopened, the editor shows the group with its devices, and deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceGroupEditScreenTest {

    /**
     * Matches on the node's own text or any descendant's, so a clickable row is found by a label
     * it holds further down.
     */
    private fun SemanticsNode.holds(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.holds(text) }

    /** The nodes of the activity's window and of its shown dialogs (the pickers and the delete confirmation). */
    private fun Activity.allNodes(): List<SemanticsNode> =
        composeNodes() + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.composeNodes() }

    /**
     * Window nodes come before dialog nodes and each tree is listed parent-first, so the last
     * match is the innermost clickable in the front-most dialog, if one is shown.
     */
    private fun Activity.clickNodeHolding(text: String) {
        allNodes().last { SemanticsActions.OnClick in it.config && it.holds(text) }.config[SemanticsActions.OnClick].action!!.invoke()
        Start.idle()
    }

    /** Lets the navigation's transition end, so that only the screen in front stays composed. */
    private fun settle() {
        // Moves the looper clock on by a second so the transition's animation can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Start.idle()
    }

    /**
     * Gives up after 40 rounds without failing; the assertion on the recorded request reports the
     * miss.
     */
    private fun LocalBackend.waitFor(count: Int) {
        var rounds = 0
        while (requests.size < count && rounds++ < 40) Start.idle()
    }

    @Test
    fun valveListOpensTheGroupEditorWhichAddsAGroupWithTwoDevicesShowsItAgainAndDeletesIt() {
        // devicesId lists 502 before 501, the order the test picks them in.
        val group = """{"id":3,"createtime":"2026-04-02","updatetime":"2026-04-02","valid":1,"tenantId":9,"visibleUserIds":[],
            "info":{"permissionId":"agri.device.thing.valveysiot","name":"东区分组"},"devicesId":[502,501]}"""
        // The insertion order matters: LocalBackend takes the first key that prefixes the request,
        // so method keys must come before the bare path that also prefixes POST and DELETE.
        val replies = linkedMapOf(
            "/agri/device/thing/ysiot" to """{"status":200,"message":"Ok","content":[
                {"id":501,"createtime":"2026-04-01","updatetime":"2026-04-01","valid":1,"tenantId":9,"info":{"mappingId":1,
                    "more":{},"simple":{"DevName":"东区灌溉阀","Status":"online"},"values":[]}},
                {"id":502,"createtime":"2026-04-01","updatetime":"2026-04-01","valid":1,"tenantId":9,"info":{"mappingId":2,
                    "more":{},"simple":{"DevName":"西区灌溉阀","Status":"offline"},"values":[]}}]}""",
            "POST /agri/device/groups" to """{"status":200,"message":"Ok","content":$group}""",
            "DELETE /agri/device/groups" to """{"status":200,"message":"Ok","content":"ok"}""",
            "/agri/device/groups" to """{"status":200,"message":"Ok","content":[]}""",
        )
        // The backend reads this same map on every request, so later replacements change the
        // replies mid-test without moving the key's position.
        LocalBackend(replies).use { backend ->
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.device.thing.valveysiot", name = "YS型阀门"))
            // Builds the activity from the intent that nav2Feature started from the console.
            val screen = Robolectric.buildActivity(YsiotValveActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()
            screen.waitForText("东区灌溉阀")

            screen.clickNodeHolding("编辑分组")
            settle()
            assertTrue(screen.waitForText("分组为空").toString(), "GET /agri/device/groups?permissionId=agri.device.thing.valveysiot" in backend.requests)
            screen.clickNodeHolding("添加分组")
            // Only the activity's window is searched here; the name field is found through its
            // label text.
            screen.composeNodes().first { SemanticsActions.SetText in it.config && it.holds("分组名称") }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("东区分组"))
            Start.idle()
            screen.clickNodeHolding("选择设备")
            // Picked west first, then east, to check that the request keeps the pick order rather
            // than the list order.
            screen.clickNodeHolding("西区灌溉阀")
            screen.clickNodeHolding("东区灌溉阀")
            screen.clickNodeHolding("确定")
            // Taking the count before saving makes requests[sent] the save's POST.
            val sent = backend.requests.size
            screen.clickNodeHolding("保存")
            backend.waitFor(sent + 1)
            // The picker hands on the checked devices in the order they were picked
            assertEquals(
                """POST /agri/device/groups {"permissionId":"agri.device.thing.valveysiot","name":"东区分组","devicesId":[502,501],"ext":{"groups":[]}}""",
                backend.requests[sent]
            )

            // Saved, the editor goes back to the valve list; opened again, it shows the group and its devices
            replies["/agri/device/groups"] = """{"status":200,"message":"Ok","content":[$group]}"""
            // Lets the transition back to the valve list end before the list's title is read.
            settle()
            assertTrue(screen.composeTexts().toString(), "YS型阀门" in screen.composeTexts())
            screen.clickNodeHolding("编辑分组")
            screen.waitForText("删除分组")
            // The group's content shows before the transition ends, so settle again before reading
            // the texts.
            settle()
            val texts = screen.composeTexts()
            assertTrue("$texts", texts.containsAll(listOf("编辑分组", "东区分组", "删除分组", "东区灌溉阀", "在线", "离线")))
            assertTrue("$texts", texts.indexOf("西区灌溉阀") < texts.indexOf("东区灌溉阀"))

            // Switched before deleting so the list fetched after the delete comes back empty.
            replies["/agri/device/groups"] = """{"status":200,"message":"Ok","content":[]}"""
            screen.clickNodeHolding("删除分组")
            // The confirmation's button; exact text matching keeps it apart from the "删除分组" row.
            screen.clickNodeHolding("删除")
            assertTrue(screen.waitForText("分组为空").toString(), "DELETE /agri/device/groups/3" in backend.requests)
        }
    }
}
