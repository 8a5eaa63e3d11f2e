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
import org.junit.Assert.assertFalse
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Trace version job: the version list of a batch, opened from its row's version strip, keeps the versions whose code
 * holds the keyword typed into its search field.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TraceVersionSearchTest {

    /**
     * True when the node or any descendant has a text entry equal to text; parts of a text don't
     * count.
     */
    private fun SemanticsNode.holds(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.holds(text) }

    /**
     * Includes the shown dialogs' windows, where the version list may sit.
     */
    private fun Activity.allNodes(): List<SemanticsNode> =
        composeNodes() + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.composeNodes() }

    /**
     * One string per text entry, across all windows.
     */
    private fun Activity.allTexts(): List<String> =
        allNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun theVersionListKeepsTheVersionsWhoseCodeHoldsTheKeyword() {
        LocalBackend(
            mapOf(
                "/agri/trace/manage" to """{"status":200,"message":"Ok","content":[
                    {"id":3101,"createtime":"2026-03-01","updatetime":"2026-03-01","valid":1,"tenantId":9,"info":{"name":"春茬番茄",
                    "versions":[{"uuid":"V-AB12","createTime":"2026-03-02","version":1,"createBy":21},
                                {"uuid":"V-CD34","createTime":"2026-03-05","version":2,"createBy":21}]}}]}""",
            )
        ).use {
            fengViewModel.onLoadInfoSuccess(UserBean.Content().apply { userID = 21 })
            val console = Robolectric.buildActivity(Activity::class.java).setup().get()
            console.nav2Feature(Permission(id = "agri.traceability.service.batch", curd = "crud", name = "溯源批次"))
            val screen = Robolectric.buildActivity(TraceBatchActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()
            screen.waitForText("春茬番茄")
            // The strip reads 2 条 because both versions carry a uuid.
            screen.composeNodes().last { SemanticsActions.OnClick in it.config && it.holds("溯源版本 2 条") }
                .config[SemanticsActions.OnClick].action!!.invoke()
            Start.idle()
            val all = screen.allTexts()
            // A version row reads "版本 <n>", two spaces, then its createTime.
            assertTrue("$all", all.containsAll(listOf("版本 1  2026-03-02", "版本 2  2026-03-05")))

            // The first text field is the search field; "cd3" is a lowercase part of "V-CD34"
            // only, so the match is on a part of the code regardless of case.
            screen.allNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("cd3"))
            Start.idle()
            val found = screen.allTexts()
            assertTrue("$found", "版本 2  2026-03-05" in found)
            assertFalse("$found", "版本 1  2026-03-02" in found)
        }
    }
}
