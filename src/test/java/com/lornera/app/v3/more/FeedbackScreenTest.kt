package com.lornera.app.v3.more

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendStandIn
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.more.FeedbackActivity
import com.lornera.app.v3.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Feedback job: the text and a phone number of 11 digits are required, then both reach the backend and the screen says so. */
@RunWith(RobolectricTestRunner::class)
class FeedbackScreenTest {

    /**
     * Collects the semantics nodes of every Compose root in the view tree, depth first. The
     * unmerged tree is used, so a text and its click action can sit on different nodes.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        // Measuring and laying out first makes the nodes reflect the latest state.
        if (view is RootForTest) {
            view.measureAndLayoutForTest()
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        // Recursion reaches Compose roots nested anywhere below this view.
        if (view is ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }

    private fun submit(screen: Activity) {
        // The node holding the text may not be clickable itself, so the parents are walked up to
        // the nearest one that has OnClick.
        nodes(screen.window.decorView).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "提交" } }
            .let { node -> generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke() }
        settle()
    }

    private fun type(screen: Activity, field: Int, text: String) {
        // [field] counts editable nodes in traversal order: 0 is the feedback text, 1 is the phone
        // number.
        nodes(screen.window.decorView).filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    @Test
    fun feedbackNeedsTextAndAnElevenDigitPhoneThenReachesTheBackend() {
        // The records start as an empty object; the check at the end relies on reading the submit
        // path back, which returns what was posted.
        val records = File.createTempFile("feedback", ".json").apply { deleteOnExit(); writeText("{}") }
        val backend = BackendStandIn(records)
        val port = backend.start()
        // Set before the screen is built, so its requests go to this port.
        System.setProperty("start.port", port.toString())
        try {
            Start.pointAtThisMachine()
            val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
            settle()
            submit(screen)
            assertEquals("提交内容不能为空", ShadowToast.getTextOfLatestToast())
            type(screen, 0, "The tea page loads slowly")
            // Ten digits are refused; the same number with 11 digits below is accepted.
            type(screen, 1, "1380000000")
            submit(screen)
            assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
            type(screen, 1, "13800000000")
            submit(screen)
            // The submit answers asynchronously, so this polls for up to 60 × 50 ms = 3 s before
            // the final assertion.
            for (i in 1..60) {
                if (ShadowToast.getTextOfLatestToast() == "内容提交成功，请耐心等待处理") break
                Thread.sleep(50)
                settle()
            }
            assertEquals("内容提交成功，请耐心等待处理", ShadowToast.getTextOfLatestToast())
            val kept = URL("http://localhost:$port/app/other/saveUserSuggest.do").readText()
            assertTrue(kept, "The tea page loads slowly" in kept && "13800000000" in kept)
        } finally {
            // Stopped in finally, so a failed assertion does not leave the port held.
            backend.stop()
        }
    }
}
