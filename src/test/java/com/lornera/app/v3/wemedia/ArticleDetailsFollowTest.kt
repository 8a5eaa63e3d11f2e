package com.lornera.app.v3.wemedia

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.FengSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Author job: the details screen's author row follows the author (the server's new state shows) and opens the author's page.
 * Reply job: a signed-out tap on a reply under a comment asks for a login and opens the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleDetailsFollowTest {

    companion object {
        // One port for the whole class: the app's service keeps the address it was built with.
        private var port = 0
    }

    @Test
    fun theAuthorRowFollowsTheAuthorAndOpensTheAuthorsPage() {
        // The content record gives the author's id 7 and name, both checked after the tap on the
        // name; attention.do answers the follow tap.
        val records = File.createTempFile("article-follow", ".json").apply {
            deleteOnExit()
            writeText(
                """{"/app/xc/content.do": {"content": {"detaisKeyID": 101, "userID": 7, "userName": "Orchard Lin", "valid": 1, "fansStats": 0,
                   "xcAddressModels": [{"type": 4, "text": "Pruning the pear trees", "detaisKeyID": 101, "addressKeyID": 1}]}},
                 "/app/xc/detailedComment.do": {"content": []}, "/app/xc/attention.do": {"content": 1}}"""
            )
        }
        val backend = BackendStandIn(records)
        port = backend.start(port)
        System.setProperty("start.port", port.toString())
        try {
            Start.pointAtThisMachine()
            // FengSettings is a shared object that outlives the test, so the finally block turns
            // the login flag back off.
            FengSettings.isLogin = true
            val context = RuntimeEnvironment.getApplication()
            val screen = Robolectric.buildActivity(ArticleDetailsActivity::class.java, ArticleDetailsActivity.newIntent(context, 101)).setup().get()
            val root = screen.window.decorView
            // texts() must equal exactly ["关注"], so nodes with further texts do not match.
            val follow = settleUntil { nodes(root).firstOrNull { it.texts() == listOf("关注") } }
            assertTrue("the author row offers no 关注", follow != null)
            click(follow!!)
            assertTrue("the followed author does not show 已关注", settleUntil { nodes(root).firstOrNull { it.texts() == listOf("已关注") } } != null)
            click(nodes(root).first { it.texts() == listOf("Orchard Lin") })
            val page = shadowOf(screen).nextStartedActivity
            assertEquals(XcUserHomeActivity::class.java.name, page.component!!.className)
            // getIntExtra falls back to 0, so a missing extra fails against 7.
            assertEquals(7, page.getIntExtra("userId", 0))
            // the screen settles: a frame left pending at the end would be dropped with the looper and stall the next test's screen
            settle()
        } finally {
            FengSettings.isLogin = false
            backend.stop()
        }
    }

    @Test
    fun aSignedOutTapOnAReplyAsksForALoginAndOpensTheLoginScreen() {
        val records = File.createTempFile("article-reply", ".json").apply {
            deleteOnExit()
            writeText(
                """{"/app/xc/content.do": {"content": {"detaisKeyID": 101, "userID": 7, "userName": "Orchard Lin", "valid": 1,
                   "xcAddressModels": [{"type": 4, "text": "Pruning", "detaisKeyID": 101, "addressKeyID": 1}]}},
                 "/app/xc/detailedComment.do": {"content": [{"commentsKeyID": 1, "userID": 8, "userName": "Li", "userImage": "",
                   "commentsTime": "2024-05-01", "commentsValue": "Nice work", "localReplyText": "", "valid": 1, "commentsNumber": 1,
                   "goodStatus": 0, "detaisKeyID": 101, "commentReplies": [{"commentsKeyID": 1, "commentReplyKeyID": 2, "comID": 9,
                   "userName": "Wang", "userAvatar": "", "othersID": 8, "othersName": "Li", "comValue": "Thanks for the tip",
                   "comTime": "2024-05-01", "localReplyText": "", "valid": 1}]}]}}"""
            )
        }
        val backend = BackendStandIn(records)
        port = backend.start(port)
        System.setProperty("start.port", port.toString())
        try {
            Start.pointAtThisMachine()
            FengSettings.isLogin = false
            val context = RuntimeEnvironment.getApplication()
            val screen = Robolectric.buildActivity(ArticleDetailsActivity::class.java, ArticleDetailsActivity.newIntent(context, 101)).setup().get()
            val root = screen.window.decorView
            // Each round without the reply scrolls the first list that can still go down, so up to
            // 40 scrolls happen before giving up.
            val reply = settleUntil {
                nodes(root).firstOrNull { it.texts() == listOf("Thanks for the tip") }.also { if (it == null) scrollDown(root) }
            }
            assertTrue("the comment shows no reply", reply != null)
            // what the screen started while it opened is not the reply's doing
            generateSequence { shadowOf(screen).nextStartedActivityForResult }.count()
            click(reply!!)
            settle()
            assertEquals("未登录，现在登录", ShadowToast.getTextOfLatestToast())
            val login = shadowOf(screen).nextStartedActivityForResult
            assertNotNull("the signed-out tap on the reply opened no login screen", login)
            assertEquals(LoginV2Activity::class.java.name, login.intent.component!!.className)
        } finally {
            backend.stop()
        }
    }

    /**
     * Starts at the node itself and walks its parents; first throws NoSuchElementException when no
     * ancestor has OnClick.
     */
    private fun click(node: SemanticsNode) =
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * At most 40 rounds, about 4 s of looper time, returning the first non-null found. The return
     * inside the inline repeat leaves settleUntil at once, and null means the node never showed.
     */
    private fun <T> settleUntil(found: () -> T?): T? {
        repeat(40) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
        }
        return null
    }

    /** Lets the screen work for a second, so that nothing is left pending. */
    private fun settle() = repeat(10) {
        Start.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Scrolls the first list on screen that can still go down by its own height (the comments sit low in the article's list). */
    private fun scrollDown(root: View) {
        // A list qualifies while its scroll value is below its maximum; it is scrolled by its own
        // pixel height.
        nodes(root).firstOrNull { node ->
            val range = node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
            SemanticsActions.ScrollBy in node.config && range != null && range.value() < range.maxValue()
        }?.let { list -> list.config[SemanticsActions.ScrollBy].action?.invoke(0f, list.size.height.toFloat()) }
    }

    /**
     * Nodes without a Text property give an empty list, so they never equal a text list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Walks the view tree depth first, and each compose root adds its unmerged semantics tree
     * level by level. Layout is first brought up to date so bounds and children are current.
     * Unmerged nodes keep texts apart from their clickable parents, which is why click climbs to
     * an ancestor.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        if (view is RootForTest) {
            view.measureAndLayoutForTest()
            // The sequence ends when a level has no children, as takeIf then yields null.
            generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
                level.flatMap { it.children }.takeIf { it.isNotEmpty() }
            }.flatten().forEach { out += it }
        }
        // Child views are searched too, so compose roots anywhere below the decor view are found.
        if (view is ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }
}
