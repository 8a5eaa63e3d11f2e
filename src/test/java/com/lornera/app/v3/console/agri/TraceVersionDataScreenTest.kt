/*
 * Walks the trace batch screen's version flow under Robolectric with a local backend answering by
 * path. Each test opens the batch screen from the console, taps the version strip and a version's
 * edit, then checks the data sheet. The checks are: a picked task is saved and its POST body read,
 * a task with no begin time still shows, and a devices tab pulled after its gateway is removed
 * ends empty. Lookups scan every Compose root in the activity's window and in each showing dialog.
 * Waits run the main looper in 100 ms steps, or one task at a time while a refresh spinner turns.
 */
package com.lornera.app.v3.console.agri

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Traceability job: a trace batch's version strip opens its versions, a version's edit opens its data sheet, and the
 * farm tasks picked there are saved to the backend (the devices' save is in AgriRulesTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TraceVersionDataScreenTest {

    /** The Compose nodes of the activity's window and of the dialogs and sheets shown over it. */
    private fun Activity.nodesOfAllWindows(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        // Collects every node in pre-order, each parent before its children.
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        fun visit(view: View) {
            // A Compose root is laid out first so its semantics tree reflects the latest state. It
            // is walked from its unmerged root so each text node stays a node of its own.
            if (view is RootForTest) {
                view.measureAndLayoutForTest()
                walk(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            // Every view group is searched too, so Compose roots nested inside plain views are
            // found.
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(window.decorView)
        // Dialog windows are walked after the activity's, so last() in the helpers below prefers a
        // node in an open sheet.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { visit(it.window!!.decorView) }
        return out
    }

    /**
     * The node's own texts joined with ", ", or an empty string when it has none. An exact match
     * below therefore needs a node holding just that one text.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /**
     * Polls done up to 60 rounds, each draining pending work and moving the main looper 100 ms,
     * then asserts. The failure message lists every nonempty text on screen.
     */
    private fun Activity.waitFor(what: String, done: () -> Boolean) {
        var rounds = 0
        while (!done() && rounds++ < 60) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue("$what: ${nodesOfAllWindows().map { it.text() }.filter { it.isNotEmpty() }}", done())
    }

    /** Waits for a node showing [text], then clicks it or its nearest clickable parent. */
    private fun Activity.tap(text: String) {
        waitFor(text) { nodesOfAllWindows().any { it.text() == text } }
        // From the last node showing the text, parents are climbed to the first one with a click
        // action. first() throws if no node up the chain has one.
        generateSequence(nodesOfAllWindows().last { it.text() == text }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        Start.idle()
    }

    @Test
    fun aVersionsDataSheetSavesThePickedTasks() {
        // The batch list holds batch 3101 with one version, and the task, device and version
        // routes under that id feed its data sheet.
        LocalBackend(
            mapOf(
                "/agri/trace/manage/3101/available/tasks" to """{"status":200,"message":"Ok","content":[
                    {"taskId":11,"taskName":"春季施肥","beginTime":"2026-03-05 08:00:00"},
                    {"taskId":12,"taskName":"病虫害巡查","beginTime":"2026-03-09 08:00:00"}]}""",
                "/agri/trace/manage/3101/available/devices" to """{"status":200,"message":"Ok","content":[
                    {"uid":71,"name":"东区网关","devices":[{"uid":701,"name":"土壤温湿度"},{"uid":702,"name":"气象站"}]}]}""",
                "/agri/trace/manage/3101/versions" to """{"status":200,"message":"Ok","content":{"createTime":"2026-03-01 10:00:00",
                    "version":1,"createBy":21,"taskIds":[11],"devices":[{"uid":71,"ids":[701,702]}]}}""",
                "/agri/trace/manage" to """{"status":200,"message":"Ok","content":[{"id":3101,"createtime":"2026-03-01",
                    "updatetime":"2026-03-01","valid":1,"tenantId":9,"info":{"name":"春茶一批",
                    "versions":[{"createTime":"2026-03-01 10:00:00","version":1,"createBy":21}]}}]}""",
                "/agri/base" to """{"status":200,"message":"Ok","content":[]}""",
            )
        ).use { backend ->
            fengViewModel.onLoadInfoSuccess(UserBean.Content().apply { userID = 21 })
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.traceability.service.batch", name = "溯源批次"))
            val intent = shadowOf(console).nextStartedActivity
            // The console must start the batch screen itself before its intent is reused to build
            // that screen.
            assertEquals(TraceBatchActivity::class.java.name, intent.component!!.className)
            val screen = Robolectric.buildActivity(TraceBatchActivity::class.java, intent).setup().get()

            // the batch row's version strip counts the versions with a trace code: none yet
            screen.tap("溯源版本 0 条")
            screen.tap("编辑")
            // The sheet counts as open once its title text shows in any window.
            screen.waitFor("the data sheet") { screen.nodesOfAllWindows().any { it.text() == "溯源版本数据维护" } }

            screen.tap("春季施肥")
            screen.tap("保存")
            screen.waitFor("the tasks' save") { backend.requests.any { it.startsWith("POST /agri/trace/manage/3101/versions") } }
            // The POST must be the very last request, with a body of only the picked task ids.
            assertEquals("""POST /agri/trace/manage/3101/versions {"taskIds":[11]}""", backend.requests.last())

            // the picked task stands as saved: the save turns off until the pick changes again
            screen.waitFor("the saved pick") { screen.nodesOfAllWindows().any { it.text() == "已选 1 项" } }
        }
    }

    @Test
    fun aTaskWithoutABeginTimeStillShowsInTheDataSheet() {
        // Task 13 carries no beginTime field, and the version picks no tasks and no devices.
        LocalBackend(
            mapOf(
                "/agri/trace/manage/3101/available/tasks" to """{"status":200,"message":"Ok","content":[
                    {"taskId":13,"taskName":"土壤翻耕"}]}""",
                "/agri/trace/manage/3101/available/devices" to """{"status":200,"message":"Ok","content":[
                    {"uid":71,"name":"东区网关","devices":[{"uid":701,"name":"土壤温湿度"}]}]}""",
                "/agri/trace/manage/3101/versions" to """{"status":200,"message":"Ok","content":{"createTime":"2026-03-01 10:00:00",
                    "version":1,"createBy":21,"taskIds":[],"devices":[]}}""",
                "/agri/trace/manage" to """{"status":200,"message":"Ok","content":[{"id":3101,"createtime":"2026-03-01",
                    "updatetime":"2026-03-01","valid":1,"tenantId":9,"info":{"name":"春茶一批",
                    "versions":[{"createTime":"2026-03-01 10:00:00","version":1,"createBy":21}]}}]}""",
                "/agri/base" to """{"status":200,"message":"Ok","content":[]}""",
            )
        ).use {
            fengViewModel.onLoadInfoSuccess(UserBean.Content().apply { userID = 21 })
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.traceability.service.batch", name = "溯源批次"))
            val screen = Robolectric.buildActivity(TraceBatchActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()

            // a task not yet started has no begin time: its row shows without a date header
            screen.tap("溯源版本 0 条")
            screen.tap("编辑")
            screen.waitFor("the task without a begin time") { screen.nodesOfAllWindows().any { it.text() == "土壤翻耕" } }
        }
    }

    /**
     * Draws one finger down from the middle of the node showing [text] by [dp], on the window it shows in, as a pull on a
     * list; the main looper is left after the finger is lifted (see waitTaskByTask).
     */
    private fun Activity.pullDown(text: String, dp: Int) {
        // Only dialog windows are searched, taking the last showing dialog that has a node with
        // the text. If the text shows only on the activity, last() throws.
        val window = ShadowDialog.getShownDialogs().last { dialog -> dialog.isShowing && dialog.window!!.decorView.composeNodes().any { it.text() == text } }.window!!.decorView
        val from = window.composeNodes().last { it.text() == text }.boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        // Twenty-two events: one down, twenty moves and one up.
        for (i in 0..21) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 21 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // The offset grows by a twentieth of the distance each step and stops at the full
            // distance, so the up lands where the last move did. For example, dp 300 at density 2
            // gives 30 px steps and 600 px in all.
            val y = from.y + minOf(i, 20) * dp * resources.displayMetrics.density / 20
            // Marked as touchscreen input so the events read as a finger's.
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from.x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
            window.dispatchTouchEvent(event)
            event.recycle()
            // 16 ms of looper time passes between events and none after the up, so what the
            // release starts is left to the caller.
            if (action != MotionEvent.ACTION_UP) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** waitFor, running the main looper one task at a time: a full idle never ends while a refresh spinner turns. */
    private fun Activity.waitTaskByTask(what: String, done: () -> Boolean) {
        var rounds = 0
        // Up to 300 rounds of at most ten looper tasks each, a bounded step where a full idle
        // would not return.
        while (!done() && rounds++ < 300) {
            repeat(10) { shadowOf(Looper.getMainLooper()).runOneTask() }
            // Real time passes between rounds for work outside the main looper, which runOneTask
            // does not move.
            Thread.sleep(10)
        }
        assertTrue("$what: ${nodesOfAllWindows().map { it.text() }.filter { it.isNotEmpty() }}", done())
    }

    @Test
    fun aPulledDevicesTabOfABatchThatLostItsDevicesShowsItEmptyAndStopsRefreshing() {
        // An ordered mutable map, so the devices reply can be replaced before the pull. The
        // batch's single version already lists gateway 71 with device 701.
        val replies = linkedMapOf(
            "/agri/trace/manage/3101/available/tasks" to """{"status":200,"message":"Ok","content":[]}""",
            "/agri/trace/manage/3101/available/devices" to """{"status":200,"message":"Ok","content":[
                {"uid":71,"name":"东区网关","devices":[{"uid":701,"name":"土壤温湿度"}]}]}""",
            "/agri/trace/manage" to """{"status":200,"message":"Ok","content":[{"id":3101,"createtime":"2026-03-01",
                "updatetime":"2026-03-01","valid":1,"tenantId":9,"info":{"name":"春茶一批","versions":[{"createTime":"2026-03-01 10:00:00",
                "version":1,"createBy":21,"devices":[{"uid":71,"ids":[701]}]}]}}]}""",
            "/agri/base" to """{"status":200,"message":"Ok","content":[]}""",
        )
        LocalBackend(replies).use {
            fengViewModel.onLoadInfoSuccess(UserBean.Content().apply { userID = 21 })
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.traceability.service.batch", name = "溯源批次"))
            // The controller is kept so the screen can be taken down in the finally block.
            val controller = Robolectric.buildActivity(TraceBatchActivity::class.java, shadowOf(console).nextStartedActivity).setup()
            val screen = controller.get()
            screen.tap("溯源版本 0 条")
            screen.tap("编辑")
            screen.tap("环境数据")
            screen.waitFor("the version's gateway, loaded") {
                // Loaded means the gateway name shows and the refresh text is gone.
                screen.nodesOfAllWindows().map { it.text() }.let { "东区网关" in it && "正在刷新..." !in it }
            }

            // the gateway is taken off the batch; a pull loads the tab again
            replies["/agri/trace/manage/3101/available/devices"] = """{"status":200,"message":"Ok","content":[]}"""
            // A 300 dp downward pull starting on the gateway row, which sits in the sheet's dialog
            // window.
            screen.pullDown("东区网关", 300)
            try {
                screen.waitTaskByTask("the empty devices tab") {
                    screen.nodesOfAllWindows().map { it.text() }.let { "请点击添加环境数据" in it && "正在刷新..." !in it }
                }
            } finally {
                // a spinner left turning would hold the main looper's work from the next case: the screen is closed first
                controller.pause().stop().destroy()
                // Start.idle runs after the teardown and before use closes the backend.
                Start.idle()
            }
        }
    }
}
