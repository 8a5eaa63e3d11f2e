/*
 * Drives the friend search screen against a BuyerBackend that answers a keyword search's first
 * page with twenty users and its second page with a failure. It then checks that the failure is
 * shown while the first page's users stay in the list. The search is typed and clicked, and time
 * passes until the first user appears. The list is scrolled to its last row to ask for the next
 * page, and time passes again until the error text shows. passTime alternates Start.idle with
 * advancing the main looper, and texts walks the view tree for every TextView's text.
 */
package com.alrezo.tornado.tim

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrezo.tornado.R
import com.alrezo.tornado.buyer.BuyerBackend
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.tim.ui.SearchFriendActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The friend search's later pages: a failed one keeps the users already shown. A class of its own, as the app's older
 * service keeps the first backend address that it is given for the whole JVM.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFriendPagingTest {

    @Test
    fun aFailedNextPageKeepsTheUsersAlreadyShown() {
        // Twenty users, numbered 1 to 20, match the pageSize of 20 that the second-page request
        // carries.
        val fullPage = (1..20).joinToString(",", "[", "]") { """{"timUser":"u-$it","userName":"User $it"}""" }
        BuyerBackend(mapOf(
            "/app/user/getUsersState.do?keyword=User&pageSize=20&page=2" to """{"result":"fail","error":"busy"}""",
            "/app/user/getUsersState.do?keyword=User" to """{"result":"success","content":$fullPage}""")).use { backend ->
            backend.pointAppHere()
            val screen = Robolectric.buildActivity(SearchFriendActivity::class.java).setup().get()
            screen.findViewById<EditText>(R.id.inputSearch)!!.setText("User")
            screen.findViewById<View>(R.id.search)!!.performClick()
            // This waits up to the default 40 rounds, about four seconds of looper time, for the
            // first row to render.
            passTime { "User 1" in texts(screen.window.decorView) }
            // scrolling to the end of the full first page asks for the second one, which fails
            val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
            list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
            passTime { "busy" in texts(screen.window.decorView) }
            // Three more rounds with no condition let any later reaction to the failure run before
            // the assertions.
            passTime(rounds = 3)

            // The request log shows that the second page really was asked for, so the kept users
            // are not just a page that was never fetched.
            assertTrue(backend.requests.toString(), backend.requests.any { "keyword=User&pageSize=20&page=2" in it })
            val shown = texts(screen.window.decorView)
            assertTrue(shown.toString(), "User 20" in shown)
        }
    }

    /** Idles the main looper, a tenth of a second passing each round, until [done] or the rounds run out. */
    private fun passTime(rounds: Int = 40, done: () -> Boolean = { false }) {
        var round = 0
        // done is checked before each round, and round++ compares before it counts. So exactly
        // rounds rounds run when done never turns true; passTime(rounds = 3) just passes 300 ms.
        while (!done() && round++ < rounds) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * Texts are collected depth-first in child order. TextView is tested before ViewGroup, so the
     * search field's own text counts too, and a view that is neither adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
