package com.lornera.app.v3.wemedia

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.ui.PlayerView
import backend.BackendStandIn
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.utils.FengSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Video article job: the cover under the article's text opens the media viewer on its video, which plays; the author is followed there; a tapped video stays as the user left it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleVideoViewerTest {

    @Test
    fun theCoverOpensTheViewerOnTheArticlesVideoWhichPlaysTheAuthorIsFollowedThereAndATappedVideoStaysPausedOnReturn() {
        // An empty file is enough: only its URI and playWhenReady are checked, never decoded
        // content.
        val video = File.createTempFile("pruning", ".mp4").apply { deleteOnExit() }.toURI().toString()
        val records = File.createTempFile("article-video", ".json").apply {
            deleteOnExit()
            writeText(
                """{"/app/xc/content.do": {"content": {"detaisKeyID": 101, "userID": 7, "userName": "Orchard Lin", "valid": 1,
                   "goodNumber": 12, "goodStatus": 0, "fansStats": 0,
                   "xcAddressModels": [{"type": 4, "text": "Pruning the pear trees", "detaisKeyID": 101, "addressKeyID": 1},
                     {"type": 2, "text": "Cut the water shoots first.", "detaisKeyID": 101, "addressKeyID": 2},
                     {"type": 0, "cover": "", "videoImageURL": "$video", "detaisKeyID": 101, "addressKeyID": 3}]}},
                 "/app/xc/detailedComment.do": {"content": []}, "/app/xc/attention.do": {"content": 1}}"""
            )
        }
        val backend = BackendStandIn(records)
        System.setProperty("start.port", backend.start().toString())
        try {
            Start.pointAtThisMachine()
            FengSettings.isLogin = true
            val context = RuntimeEnvironment.getApplication()
            val controller = Robolectric.buildActivity(ArticleDetailsActivity::class.java, ArticleDetailsActivity.newIntent(context, 101)).setup()
            val root = controller.get().window.decorView
            // The article's text is found first because its bounds anchor the search for the cover
            // below it.
            val text = settleUntil { nodes(root).firstOrNull { it.texts().contains("Cut the water shoots first.") } }
            assertTrue("the article's text does not show", text != null)
            // the cover is the first thing to tap below the text that holds no text of its own
            nodes(root).filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.top >= text!!.boundsInWindow.bottom && it.allTexts().isEmpty() }
                .minBy { it.boundsInWindow.top }.config[SemanticsActions.OnClick].action!!.invoke()

            // the viewer plays the article's video, pauses it while the screen is left and plays it again on return
            val player = settleUntil { views(root).filterIsInstance<PlayerView>().firstOrNull()?.player }
            assertTrue("the viewer shows no player", player != null)
            // "1/1" means the viewer holds exactly one media item, the article's only video.
            assertTrue(nodes(root).any { it.texts().contains("1/1") })
            // The player's media item must be the article's video URI, compared as a string.
            assertEquals(video, player!!.currentMediaItem?.localConfiguration?.uri.toString())
            assertTrue(player.playWhenReady)
            // the author is followed from the viewer, by the add badge on the avatar (the smallest thing to tap that is neither text nor button)
            nodes(root).filter { SemanticsActions.OnClick in it.config && it.allTexts().isEmpty() && SemanticsProperties.Role !in it.config }
                .minBy { it.size.width * it.size.height }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // Waits until any toast exists; the assertion then requires that it is the follow
            // toast.
            settleUntil { ShadowToast.getTextOfLatestToast() }
            assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
            // pause() and resume() drive the activity lifecycle that the viewer follows for
            // playback.
            controller.pause()
            assertFalse(player.playWhenReady)
            controller.resume()
            assertTrue(player.playWhenReady)
            // once the video is tapped (the viewer's page, the widest thing to tap), a return leaves it as the user left it
            nodes(root).filter { SemanticsActions.OnClick in it.config }.maxBy { it.size.width * it.size.height }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // A finder that is always true returns after one round, which is just enough for the
            // tap to apply.
            settleUntil { true }
            controller.pause()
            controller.resume()
            // After the user's tap, a return does not restart playback.
            assertFalse(player.playWhenReady)
        } finally {
            FengSettings.isLogin = false
            backend.stop()
        }
    }

    /** Lets the screen work until [found] gives something, and returns it. */
    private fun <T> settleUntil(found: () -> T?): T? {
        // Up to 40 rounds of pending work plus 100 ms of main looper each, about 4 s.
        repeat(40) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
        }
        return null
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.allTexts(): List<String> = texts() + children.flatMap { it.allTexts() }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Covers every Compose root under [view], the viewer's included, breadth first within each
     * root.
     */
    private fun nodes(view: View): List<SemanticsNode> = views(view).filterIsInstance<RootForTest>().flatMap { owner ->
        owner.measureAndLayoutForTest()
        generateSequence(listOf(owner.semanticsOwner.unmergedRootSemanticsNode)) { level ->
            level.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
    }
}
