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
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.FengSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Author job: the details screen's author row follows the author (the server's new state shows) and opens the author's page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleDetailsFollowTest {

    @Test
    fun theAuthorRowFollowsTheAuthorAndOpensTheAuthorsPage() {
        // Each key is a request path and its value is the reply. A fansStats of 0 makes the row
        // offer 关注, and attention.do answering 1 turns it into 已关注.
        val records = File.createTempFile("article-follow", ".json").apply {
            deleteOnExit()
            writeText(
                """{"/app/xc/content.do": {"content": {"detaisKeyID": 101, "userID": 7, "userName": "Orchard Lin", "valid": 1, "fansStats": 0,
                   "xcAddressModels": [{"type": 4, "text": "Pruning the pear trees", "detaisKeyID": 101, "addressKeyID": 1}]}},
                 "/app/xc/detailedComment.do": {"content": []}, "/app/xc/attention.do": {"content": 1}}"""
            )
        }
        val backend = BackendStandIn(records)
        System.setProperty("start.port", backend.start().toString())
        try {
            Start.pointAtThisMachine()
            // FengSettings outlives this test, so the login is undone in finally.
            FengSettings.isLogin = true
            val context = RuntimeEnvironment.getApplication()
            val screen = Robolectric.buildActivity(ArticleDetailsActivity::class.java, ArticleDetailsActivity.newIntent(context, 101)).setup().get()
            val root = screen.window.decorView
            // The whole text list must equal ["关注"], so a node that merely contains that text
            // among others is not picked.
            val follow = settleUntil { nodes(root).firstOrNull { it.texts() == listOf("关注") } }
            assertTrue("the author row offers no 关注", follow != null)
            click(follow!!)
            assertTrue("the followed author does not show 已关注", settleUntil { nodes(root).firstOrNull { it.texts() == listOf("已关注") } } != null)
            click(nodes(root).first { it.texts() == listOf("Orchard Lin") })
            val page = shadowOf(screen).nextStartedActivity
            assertEquals(XcUserHomeActivity::class.java.name, page.component!!.className)
            // The author's userID (7) travels as the int extra "userId"; the default 0 would mean
            // the extra is missing.
            assertEquals(7, page.getIntExtra("userId", 0))
        } finally {
            FengSettings.isLogin = false
            backend.stop()
        }
    }

    private fun click(node: SemanticsNode) =
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Up to 40 rounds, each running pending work and then 100 ms of the main looper, about 4 s of
     * screen time in all.
     */
    private fun <T> settleUntil(found: () -> T?): T? {
        repeat(40) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
        }
        return null
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Breadth first: generateSequence yields one level of children at a time and stops at the
     * first empty level.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        if (view is RootForTest) {
            view.measureAndLayoutForTest()
            generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
                level.flatMap { it.children }.takeIf { it.isNotEmpty() }
            }.flatten().forEach { out += it }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }
}
