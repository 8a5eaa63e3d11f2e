package com.lornera.app.v3.wemedia

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.alrezo.tornado.utils.FengSettings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.ui.PlayerView
import backend.BackendStandIn
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.uiv2.wemedia.XcTikActivity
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

/** Short video job: the for-you page shows the feed's articles with their author, title and actions and plays an article's video; a double tap likes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class XcTikScreenTest {

    @Test
    fun shortVideoFeedShowsTheBackendsArticles() {
        val video = File.createTempFile("pruning", ".mp4").apply { deleteOnExit() }.toURI().toString()
        val records = File.createTempFile("xctik", ".json").apply {
            deleteOnExit()
            writeText(
                """{"/app/xc/list.do": {"content": [
                  {"detaisKeyID": 101, "userID": 7, "userName": "Orchard Lin", "goodNumber": 12,
                   "xcAddressModels": [{"type": 4, "text": "Pruning the pear trees", "detaisKeyID": 101, "addressKeyID": 1},
                     {"type": 0, "cover": "", "videoImageURL": "$video", "detaisKeyID": 101, "addressKeyID": 2}]}]},
                 "/app/xc/like.do": {"content": {"detaisKeyID": 101, "userID": 7, "userName": "Orchard Lin", "goodNumber": 13,
                   "goodStatus": 1, "xcAddressModels": [{"type": 4, "text": "Pruning the pear trees", "detaisKeyID": 101}]}}}"""
            )
        }
        val backend = BackendStandIn(records)
        System.setProperty("start.port", backend.start().toString())
        try {
            Start.pointAtThisMachine()
            val context = RuntimeEnvironment.getApplication()
            val screen = Robolectric.buildActivity(XcTikActivity::class.java, XcTikActivity.newIntent(context)).setup().get()
            var texts = emptyList<String>()
            var rounds = 0
            while ("Pruning the pear trees" !in texts && rounds++ < 40) {
                Start.idle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                texts = texts(screen.window.decorView)
            }
            assertTrue("$texts", texts.containsAll(listOf("@Orchard Lin", "赞 12", "赞赏", "分享", "Pruning the pear trees")))
            // the article's video plays on its page
            var player = players(screen.window.decorView).firstOrNull()?.player
            rounds = 0
            while (player == null && rounds++ < 40) {
                Start.idle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                player = players(screen.window.decorView).firstOrNull()?.player
            }
            assertEquals(video, player?.currentMediaItem?.localConfiguration?.uri.toString())
            assertTrue(player!!.playWhenReady)

            // a double tap on the picture of a signed-in user likes the article
            FengSettings.isLogin = true
            val page = screen.window.decorView
            var at = SystemClock.uptimeMillis()
            repeat(2) {
                page.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, page.width / 2f, page.height / 3f, 0))
                page.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, page.width / 2f, page.height / 3f, 0))
                at += 150
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            }
            rounds = 0
            while ("赞 13" !in texts && rounds++ < 40) {
                Start.idle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                texts = texts(screen.window.decorView)
            }
            assertTrue("$texts", "赞 13" in texts)
        } finally {
            backend.stop()
        }
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view is RootForTest) {
            view.measureAndLayoutForTest()
            collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun players(view: View): List<PlayerView> =
        listOfNotNull(view as? PlayerView) + if (view is ViewGroup) (0 until view.childCount).flatMap { players(view.getChildAt(it)) } else emptyList()

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
