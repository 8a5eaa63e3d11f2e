package com.alrezo.tornado.live

import android.content.Intent
import android.os.Looper
import com.alrezo.tornado.room.MeLikeForRoomActivity
import com.alrezo.tornado.room.MineHistoryForRoomActivity
import com.alrezo.tornado.start.Start
import com.lornera.app.v3.console.ConsoleBackend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The live room lists: the rooms I liked and my history ask the room search for their own list and show its rooms. */
@RunWith(RobolectricTestRunner::class)
class RoomListsTest {

    @Test
    fun theRoomsILikedAndMyHistoryAskForTheirOwnListAndShowItsRooms() {
        // The app is pointed here before the backend exists, so the screens' first requests reach
        // it.
        Start.pointAtThisMachine()
        ConsoleBackend().use { backend ->
            backend.answers["GET /app/eduDingChuang/search.do"] = """[{"dingChuangName":"Orchard room","keyID":3}]"""
            val app = RuntimeEnvironment.getApplication()

            val liked = Robolectric.buildActivity(MeLikeForRoomActivity::class.java, Intent(app, MeLikeForRoomActivity::class.java)).setup().get()
            settleUntil { "Orchard room" in backend.texts(liked.window.decorView) }
            // The liked list asks the room search with type=2, from page 1.
            assertTrue(backend.received.toString(), backend.received.any { it.startsWith("GET /app/eduDingChuang/search.do") && "type=2" in it && "page=1" in it })

            // Cleared so that the history check can only match the history screen's own request.
            backend.received.clear()
            val history = Robolectric.buildActivity(MineHistoryForRoomActivity::class.java, Intent(app, MineHistoryForRoomActivity::class.java)).setup().get()
            settleUntil { backend.texts(history.window.decorView).any { "Orchard room" in it } }
            // History asks with type=1 and a page of 10.
            assertTrue(backend.received.toString(), backend.received.any { "type=1" in it && "pageSize=10" in it })
        }
    }

    /**
     * Background threads answer the requests, so each round runs the main looper for one 16 ms
     * frame and then sleeps 20 ms to let them finish.
     */
    private fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
            Thread.sleep(20)
        }
        // This fails with a message only once 20 seconds have passed without the condition
        // holding.
        assertTrue("timed out", done())
    }
}
