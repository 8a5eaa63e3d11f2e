/*
 * Drives the report screen end to end under Robolectric. It points the app at LiveBackend, signs a
 * user in and scripts the replies for the reason list and for the submission. It then finds
 * Compose semantics nodes across the activity window and any open dialogs to pick a reason, enter
 * a description and submit. settle runs between steps because a tap or a text entry only shows
 * once Start and the main looper have been idled.
 */
package com.lornera.app.v3.report

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.alrezo.tornado.live.LiveBackend
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.utils.LoginUtil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Report job: a signed-in user picks a reason, describes it and submits; the screen confirms and closes. */
@RunWith(RobolectricTestRunner::class)
class ReportScreenTest {

    @Test
    fun aReportThatTheServerTakesWithoutAMessageIsConfirmedWithTheDefaultTextAndClosesTheScreen() {
        // The app has to be pointed at LiveBackend before the activity is built, so that the
        // screen's first requests reach the scripted replies.
        LiveBackend.pointAppHere()
        // A saved user with a token makes the screen act for a signed-in user.
        LoginUtil.saveUserInfos(UserBean.Content().apply { userID = 7; userPhone = ""; token = "tok-7" })
        // The reason list holds one entry, with id 3, so the tapped text can only match that
        // reason.
        LiveBackend.replies["/report/getReportType"] = """{"status":200,"message":"Ok","content":[{"id":3,"reportName":"虚假信息","valid":1}]}"""
        LiveBackend.replies["/report/addReport"] = """{"status":200,"message":"Ok","content":null}"""
        val screen = Robolectric.buildActivity(ReportActivity::class.java,
            ReportActivity.newIntent(LiveBackend.context(), 1, "41", "Hill grower Li")).setup().get()
        // Reasons may show in a dialog rather than in the activity, so the search covers every
        // dialog's decor view plus the activity's own.
        LiveBackend.waitFor { settle(); "虚假信息" in texts(Start.dialogsOf(screen).map { it.window!!.decorView } + screen.window.decorView) }
        tap(screen.window.decorView, "虚假信息")
        // Takes the first node that accepts text and calls its SetText action directly, as typing
        // into it would.
        nodes(screen.window.decorView).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("The seller lists fake tea origins here"))
        settle()
        tap(screen.window.decorView, "提交")
        // the server takes the report and answers no message: the dialog still confirms it, and its button leaves
        LiveBackend.waitFor { settle(); Start.dialogsOf(screen).any { "我们很重视您的举报信息，并将尽快处理！" in texts(listOf(it.window!!.decorView)) } }
        // The failure message is the whole recorded body, so a missing description shows what was
        // actually sent.
        assertTrue(LiveBackend.sent("/report/addReport"), "The seller lists fake tea origins here" in LiveBackend.sent("/report/addReport"))
        tap(Start.dialogsOf(screen).last().window!!.decorView, "确定")
        assertTrue(screen.isFinishing)
    }

    /**
     * Three rounds of Start idling plus 16 ms of main-looper time each let chained recompositions
     * and posted work finish before the next lookup.
     */
    private fun settle() {
        repeat(3) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /**
     * Collects semantics nodes from every Compose root found anywhere in the view tree, since one
     * window may hold several ComposeViews.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val own = (view as? RootForTest)?.let { owner ->
            owner.measureAndLayoutForTest()
            // Walks the unmerged tree breadth first, one level per step, and stops when a level
            // has no children, so nested texts stay separate nodes.
            generateSequence(listOf(owner.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().toList()
        }.orEmpty()
        // Recurses into child views so that roots nested below plain views are found as well.
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList()
    }

    /**
     * Flattens every Text value of every node, which lets callers check whether a string shows
     * anywhere in the given windows.
     */
    private fun texts(windows: List<View>): List<String> =
        windows.flatMap { nodes(it) }.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the node that shows [text], through its first ancestor that takes a click. */
    private fun tap(view: View, text: String) {
        // The node that carries the text is often not the clickable one, so the walk goes up
        // through parents to the first node with OnClick; it throws if no such node exists.
        nodes(view).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .let { node -> generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke() }
        settle()
    }
}
