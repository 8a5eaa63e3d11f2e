/*
 * Walks the app's first screens under Robolectric, touching controls in order: the launcher's
 * privacy dialog, then the main activity, its four tabs and its sign-in tip, then the sign-in
 * activity. Each following activity is built from the intent its predecessor last started. Before
 * every touch, check lays out the window and collects a message for each shown view that has no
 * size, lies outside a parent that does not scroll, or does not receive a touch as hitAt routes
 * it. The test fails with that list. Touches are a down and up pair at the centre of the visible
 * part, sent to the root view.
 */
package com.alrezo.tornado.start

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.launcher.CheckPrivacyDialogFragment
import com.alrezo.tornado.ui.launcher.LauncherActivity
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The ways in from the first screen, walked by touch on a phone of 360 by 740 dp: the privacy consent, the main screen's
 * four tabs and the sign-in. On each screen every control and text shown has a size, lies on the screen (or in a list or
 * scroll view that brings it there) and is the view that a touch at its middle reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {

    @Test
    fun everyControlOnTheWayInHasAPlaceAndTakesATouch() {
        val app = RuntimeEnvironment.getApplication()
        Start.pointAtThisMachine()
        // The launcher is given the package's own launch intent, so it starts as it would from the
        // home screen.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        Start.idle()
        val consent = launcher.supportFragmentManager.findFragmentByTag("CheckPrivacyDialogFragment") as CheckPrivacyDialogFragment
        // The dialog has its own window, so its decor view is the root for the checks and the
        // touch, not the activity's.
        touch("privacy consent", consent.dialog!!.window!!.decorView, R.id.button_ok)

        // generateSequence keeps reading nextStartedActivity until it returns null, so last()
        // takes the latest intent the launcher started, and throws if none was started.
        val main = Robolectric.buildActivity(MainActivity::class.java, generateSequence { shadowOf(launcher).nextStartedActivity }.last()).setup().get()
        Start.idle()
        // The index in this list is also the expected pager page: the third tab, console, must
        // select page 2.
        listOf(R.id.relative_layout_one, R.id.relative_layout_two, R.id.relative_layout_console, R.id.relative_layout_four).forEachIndexed { page, tab ->
            touch("main screen", main.window.decorView, tab)
            assertEquals("tab $page shows its page", page, main.binding.mViewPager.currentItem)
        }
        touch("main screen", main.window.decorView, R.id.button_login_tip)

        // The most recent start from main is taken as the one the sign-in tip caused.
        val login = Robolectric.buildActivity(LoginV2Activity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        Start.idle()
        touch("sign-in", login.window.decorView, R.id.text_view_login_switch)
        // No touch follows the switch, so the second form is checked on its own.
        check("password sign-in", login.window.decorView)
    }

    /** Checks the window, then touches the middle of the control with that id as a finger does. */
    private fun touch(screen: String, root: View, id: Int) {
        check(screen, root)
        val target = root.findViewById<View>(id)!!
        val (x, y) = middle(target)
        val time = SystemClock.uptimeMillis()
        // Both events share the same down time and event time and the same point, so the view sees
        // a tap with no movement.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time + 50, action, x.toFloat(), y.toFloat(), 0).also { root.dispatchTouchEvent(it) }.recycle()
        }
        Start.idle()
    }

    private fun check(screen: String, root: View) {
        // Layout is requested and run first, so sizes and positions reflect the current content,
        // for example after a tab switch.
        root.requestLayout()
        Start.idle()
        val faults = shown(root).mapNotNull { view -> fault(root, view) }
        assertTrue("$screen:\n" + faults.joinToString("\n"), faults.isEmpty())
    }

    /** What is wrong with a control or text as shown on the phone, or null. */
    private fun fault(root: View, view: View): String? {
        val control = view.isClickable || view is EditText
        // Views that are neither controls nor text with content, such as containers or empty
        // labels, are not judged.
        if (!control && (view as? TextView)?.text.isNullOrEmpty()) return null
        val name = view.javaClass.simpleName + " " + (if (view.id == View.NO_ID) "" else view.resources.getResourceEntryName(view.id)) +
            ((view as? TextView)?.text?.let { " '$it'" } ?: "")
        // a picture that the code loads takes its size when it comes
        val empty = view is ImageView && view.drawable == null && view.background == null
        // Only an image with neither drawable nor background may be 0 px wide or high.
        if ((view.width == 0 || view.height == 0) && !empty) return "$name is ${view.width}x${view.height} px"
        val visible = Rect()
        // More than half of the area must show. For example, a 100x40 view whose visible part is
        // 100x19 gives 1900*2 = 3800 < 4000, so it goes to the walk over its parents.
        if (!view.getGlobalVisibleRect(visible) || visible.width() * visible.height() * 2 < view.width * view.height) {
            // hidden by its list, scroll view, pager, drawer or pull-to-refresh, it is brought in by a scroll, a page, a swipe or a pull; hidden
            // because it lies outside a parent that does not scroll, it is off the screen
            var child = view
            while (true) {
                // A view whose chain reaches the root without a scrolling container has nothing
                // that could bring it in.
                val parent = child.parent as? View ?: return "$name at ${location(view).toList()} is off the screen"
                // RefreshLayout is an interface, so any class implementing it counts.
                if (parent is RecyclerView || parent is ScrollView || parent is NestedScrollView || parent is HorizontalScrollView ||
                    parent is AbsListView || parent is DrawerLayout || parent is SwipeRefreshLayout || parent is RefreshLayout
                ) return if (parent.width == 0 || parent.height == 0) "$name lies in a ${parent.javaClass.simpleName} of 0 px" else null
                // At each step the half-area rule is applied against the direct parent, with both
                // in window coordinates.
                if (!inside(child, parent)) return "$name at ${location(view).toList()} is off the screen (outside ${parent.javaClass.simpleName})"
                child = parent
            }
        }
        // Texts stop here; only controls must also receive a touch.
        if (!control) return null
        val (x, y) = middle(view)
        val hit = hitAt(root, x, y)
        // Because children are tried first, the hit may be a descendant of the view, and the walk
        // up from the hit accepts that. A hit on a sibling or an overlay is reported.
        return if (hit == null || generateSequence(hit) { it.parent as? View }.none { it === view }) "$name: a touch at its middle reaches ${hit?.javaClass?.simpleName}" else null
    }

    /** Whether at least half of the child lies within the parent's bounds. */
    private fun inside(child: View, parent: View): Boolean {
        val c = location(child)
        val p = location(parent)
        val shown = Rect(c[0], c[1], c[0] + child.width, c[1] + child.height)
        // intersect trims shown to the overlap and returns false when there is none. For example,
        // a 200 px wide child hanging 120 px past its parent keeps 80 px, which is less than half.
        return shown.intersect(p[0], p[1], p[0] + parent.width, p[1] + parent.height) && shown.width() * shown.height() * 2 >= child.width * child.height
    }

    /**
     * A view that is invisible, gone or fully transparent drops out together with its whole
     * subtree.
     */
    private fun shown(view: View): List<View> =
        if (view.visibility != View.VISIBLE || view.alpha == 0f) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    private fun location(view: View) = IntArray(2).also { view.getLocationInWindow(it) }

    /** The middle of the part of the view that shows, in the window's pixels. */
    private fun middle(view: View): Pair<Int, Int> {
        // The centre of the visible part is used, so a control partly scrolled away is touched
        // where it shows.
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        return shown.centerX() to shown.centerY()
    }

    /** The view that a touch at these window pixels goes to: the topmost clickable one, children before their parent. */
    private fun hitAt(view: View, x: Int, y: Int): View? {
        val at = location(view)
        // Bounds are half-open, so a point on the right or bottom edge is outside. A view that
        // misses the point is skipped without searching its children.
        if (view.visibility != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        (view as? ViewGroup)?.let { group -> (group.childCount - 1 downTo 0).firstNotNullOfOrNull { hitAt(group.getChildAt(it), x, y) } }?.let { return it }
        // Children are searched from last to first, topmost first. A group that is not clickable
        // and has no clickable child at the point returns null, so the caller tries earlier
        // siblings.
        return view.takeIf { it.isClickable || it.isLongClickable }
    }
}
