/*
 * Drives the device-application screen under Robolectric against a scripted ConsoleBackend. The
 * backend's answers map holds a reply body per "METHOD path" key, and its received list records
 * each request the screen makes. Each test stages replies, builds the activity and then polls the
 * rendered texts, because the load finishes outside the main looper. The drag helper scrolls or
 * pulls the list with raw touch events on the window. The second test swaps the staged reply
 * between drags, so each page request can be told apart by the device name it returns.
 */
package com.lornera.app.v3.console

import com.lornera.app.v3.console.sys.base.assets.devices.DeviceApplyActivity
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Device apply job: the applications for the console's devices list with their applicant's name and state. */
@RunWith(RobolectricTestRunner::class)
class DeviceApplyScreenTest {

    @Test
    fun applicationsShowWithTheApplicantsNameAndAPendingOneOffersItsAudit() {
        // use closes the backend when the block ends, whether or not an assertion throws.
        ConsoleBackend().use { backend ->
            backend.answers["GET /agri/base/devices/categories"] = """[{"name":"Irrigation","markers":[{"name":"Valves","permissionId":"agri.device.thing.valve"}]}]"""
            // The user's userId 5 equals the application's applyUserId 5, and that link is what
            // lets the row show a name instead of an id.
            backend.answers["GET /console/users"] = """[{"id":32,"userId":5,"userName":"Zhang Wei","valid":1,"permissionValid":0}]"""
            // A status of 0 is the state for which the test expects both audit buttons to be
            // offered.
            backend.answers["GET /agri/base/devices/applies"] =
                """[{"id":5,"deviceId":51,"deviceName":"North valve","permissionId":"agri.device.thing.valve","applyUserId":5,"status":0,"createtime":"2026-12-01 09:30:00","updatetime":"t","valid":1,"tenantId":7}]"""
            val intent = DeviceApplyActivity.newIntent(RuntimeEnvironment.getApplication())
            val activity = Robolectric.buildActivity(DeviceApplyActivity::class.java, intent).setup().get()
            var texts = emptyList<String>()
            // Up to 200 rounds of a 20 ms looper idle plus a 20 ms real sleep, about 8 s in all:
            // the sleep gives work off the main looper time to finish, and the idle lets its
            // result reach the views.
            for (i in 0 until 200) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
                texts = backend.texts(activity.window.decorView)
                if (texts.any { "Zhang Wei" in it }) break
            }
            // The name is matched as a substring because the row may print it with other text,
            // while the device name and both buttons must each be a whole text.
            assertTrue(texts.toString(), "North valve" in texts && texts.any { "Zhang Wei" in it } && "同意" in texts && "拒绝" in texts)
            // The first load must ask for page 1.
            assertTrue(backend.received.toString(), backend.received.any { it.startsWith("GET /agri/base/devices/applies") && "page=1" in it })
        }
    }

    /**
     * One finger on the list, through the window's touch dispatch: moved down by [dy] pixels from the middle of the window, or up
     * from near its bottom when [dy] is negative, in [moves] moves, and held still before it lifts, so that the list does not fling.
     */
    private fun drag(activity: Activity, dy: Float, moves: Int) {
        val root = activity.window.decorView
        val x = root.width / 2f
        // A negative dy starts 40 px above the bottom so the finger has room to travel up. For
        // example, on a 640 px tall window with dy = -380 the finger goes from 600 to 220.
        val from = if (dy < 0) root.height - 40f else root.height / 2f
        // Every event reuses this down time, which ties them into one gesture.
        val at = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, from, 0))
        for (move in 1..moves) {
            // The 16 ms idle between moves gives each move its own frame, so the list sees a
            // gradual drag.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            // The finger is at from + dy * move / moves, so it ends exactly at from + dy. With dy
            // = 220 in 10 moves it advances 22 px per move.
            root.dispatchTouchEvent(MotionEvent.obtain(at, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, from + dy * move / moves, 0))
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        root.dispatchTouchEvent(MotionEvent.obtain(at, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, from + dy, 0))
        // A last idle runs whatever the lift posted, such as the refresh or load-more callback.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }

    /**
     * Builds a one-row page whose id and deviceId are both id, so each page is recognisable by its
     * device name.
     */
    private fun apply(id: Int, device: String) =
        """[{"id":$id,"deviceId":$id,"deviceName":"$device","permissionId":"agri.device.thing.valve","applyUserId":5,"status":0,"createtime":"t","updatetime":"t","valid":1,"tenantId":7}]"""

    @Test
    fun aFailedPullToRefreshAfterTwoPagesLetsTheNextLoadAskForTheThirdPage() {
        ConsoleBackend().use { backend ->
            backend.answers["GET /agri/base/devices/applies"] = apply(5, "North valve")
            val activity = Robolectric.buildActivity(DeviceApplyActivity::class.java, DeviceApplyActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
            backend.waitFor { "North valve" in backend.texts(activity) }
            backend.answers["GET /agri/base/devices/applies"] = apply(6, "South valve")
            // One quick 380 px upward move scrolls to the end of the list, which the test expects
            // to request the next page.
            drag(activity, -380f, 1)
            backend.waitFor { "South valve" in backend.texts(activity) }

            // the refresh is refused: the two pages stay on screen
            backend.answers.remove("GET /agri/base/devices/applies")
            // A slow ten-step pull down from mid-window is the pull-to-refresh gesture.
            drag(activity, 220f, 10)
            // With no staged answer, this toast text is the sign that the refresh request failed.
            backend.waitFor { ShadowToast.getTextOfLatestToast() == "no GET /agri/base/devices/applies" }
            backend.answers["GET /agri/base/devices/applies"] = apply(7, "East valve")
            drag(activity, -380f, 1)
            backend.waitFor { "East valve" in backend.texts(activity) }

            val asked = backend.received.filter { it.startsWith("GET /agri/base/devices/applies") }
            // Four list requests: page 1 at start, page 2 from the first load-more, page 1 for the
            // failed refresh, then page 3. This shows the failed refresh did not reset the paging.
            assertTrue(asked.toString(), asked.size == 4 && "page=1" in asked[2] && "page=3" in asked[3])
            // The three rows appear in this order, so the failed refresh dropped none of the rows
            // already loaded.
            assertEquals(listOf("North valve", "South valve", "East valve"), backend.texts(activity).filter { it.endsWith(" valve") })
        }
    }
}
