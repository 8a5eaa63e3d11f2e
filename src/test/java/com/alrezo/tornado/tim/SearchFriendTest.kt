package com.alrezo.tornado.tim

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alrezo.tornado.R
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.tim.ui.AddFriendActivity
import com.alrezo.tornado.tim.ui.SearchFriendActivity
import com.lornera.app.v3.console.agri.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contacts' friend search: the keyword reaches the backend, the users found show, and a row opens adding a friend. */
@RunWith(RobolectricTestRunner::class)
class SearchFriendTest {

    @Test
    fun searchShowsTheUsersFoundAndOpensAddFriend() {
        // The one user found has an empty name, so the row must fall back to the phone number.
        val found = """{"result":"success","content":[{"timUser":"u-9","userName":"","userPhone":"13900000009"}]}"""
        LocalBackend(mapOf("/app/user/getUsersState.do" to found)).use { backend ->
            val screen = Robolectric.buildActivity(SearchFriendActivity::class.java).setup().get()
            screen.findViewById<EditText>(R.id.inputSearch)!!.setText("139")
            screen.findViewById<View>(R.id.search)!!.performClick()
            var rounds = 0
            // The search answers asynchronously. The loop idles at most 40 rounds until the number
            // shows, and the assertions below report the screen texts if it never does.
            while ("13900000009" !in texts(screen.window.decorView) && rounds++ < 40) Start.idle()

            // The request must carry the typed keyword and ask for the first page.
            assertTrue(backend.requests.toString(), backend.requests.any { "getUsersState.do" in it && "keyword=139" in it && "page=1" in it })
            // a user with no name is shown by the phone number
            assertTrue(texts(screen.window.decorView).toString(), "13900000009" in texts(screen.window.decorView))
            val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
            // A RecyclerView binds rows only once it is laid out. A fixed 1080x1920 layout ensures
            // position 0 has a view holder before the click.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertEquals(AddFriendActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }

    /**
     * Collects the texts depth-first. Views that are neither text nor groups add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
