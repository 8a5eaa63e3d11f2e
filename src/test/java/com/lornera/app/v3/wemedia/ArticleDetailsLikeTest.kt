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
import com.alrezo.tornado.utils.FengSettings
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

/** Like job: the details screen shows the loaded article's likes, and a like reaches the server and shows its count. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleDetailsLikeTest {

    @Test
    fun theArticlesLikesShowAndALikeReachesTheServerAndShowsTheNewCount() {
        // Builds the same article with a given like count and liked flag. The load answers 12 not
        // liked and the like answers 13 liked, so 13 can only come from the like's reply.
        fun article(likes: Int, liked: Int) = """{"detaisKeyID": 101, "userID": 7, "userName": "Orchard Lin", "valid": 1,
            "goodNumber": $likes, "goodStatus": $liked,
            "xcAddressModels": [{"type": 4, "text": "Pruning the pear trees", "detaisKeyID": 101, "addressKeyID": 1}]}"""
        val records = File.createTempFile("article-like", ".json").apply {
            deleteOnExit()
            writeText(
                """{"/app/xc/content.do": {"content": ${article(12, 0)}},
                 "/app/xc/detailedComment.do": {"content": []},
                 "/app/xc/like.do": {"content": ${article(13, 1)}}}"""
            )
        }
        val backend = BackendStandIn(records)
        System.setProperty("start.port", backend.start().toString())
        try {
            Start.pointAtThisMachine()
            FengSettings.isLogin = true
            val context = RuntimeEnvironment.getApplication()
            val screen = Robolectric.buildActivity(ArticleDetailsActivity::class.java, ArticleDetailsActivity.newIntent(context, 101))
                .setup().get()
            // Matched with endsWith, since the count is the tail of the node's text.
            val like = settleUntil(screen.window.decorView) { node -> node.endsWith("赞 12") }
            assertTrue("no like count of the loaded article", like != null)
            // The text node is not clickable, so its nearest clickable ancestor takes the tap.
            generateSequence(like) { it.parent }.first { SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(settleUntil(screen.window.decorView) { node -> node.endsWith("赞 13") } != null)
        } finally {
            // Reset in finally so that FengSettings does not carry the login into other tests.
            FengSettings.isLogin = false
            backend.stop()
        }
    }

    /** Lets the screen work until a node's text satisfies [found], and returns that node. */
    private fun settleUntil(root: View, found: (String) -> Boolean): SemanticsNode? {
        // Nodes are collected again each round, because recomposition replaces the earlier ones.
        repeat(40) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            nodes(root).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { found(it.text) } }
                ?.let { return it }
        }
        return null
    }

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
