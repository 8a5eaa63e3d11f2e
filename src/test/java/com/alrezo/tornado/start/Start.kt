/*
 * Launches the app under Robolectric as a JUnit test, drives its screens with scripted steps and
 * reports what ends up in front. main() may start BackendStandIn and record its port in
 * start.port, and start() then points the app's backend settings at that port, launches the first
 * activity and settles the main looper. The list shown holds every activity controller not yet
 * finished: launch() appends to it, follow() appends what the front activity started and drops
 * finished ones after handing their results back, and each step reads the front activity from it.
 * Steps look for their targets among views and Compose semantics nodes across popups, dialogs and
 * the activity window, top window first. They act through click methods, semantics actions or
 * synthetic touch events. At the end the visible texts are printed and the windows are composed
 * into a PNG.
 */
package com.alrezo.tornado.start

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendStandIn
import com.google.gson.Gson
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import java.io.File
import java.net.ServerSocket
import java.net.URI
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the program under Robolectric the way Android does: the application class from the manifest, then the
 * activity behind the MAIN/LAUNCHER filter (or the one that -Dstart.activity names, with -Dstart.extras=k=v,k=v as
 * string extras, k=int:N as an int extra, k=json:CLASS:{...} as a Serializable extra), taken through its lifecycle with the main looper idled. Activities that it starts are followed.
 * A finished activity's result goes back to the activity that started it for one.
 * Prints the class of the activity in front and the texts on its screen (and on its dialogs), and writes
 * target/start-screen.png. The backend address is the app's own setting (FengSettings' build URL, as the settings
 * screen sets it), pointed at this machine, where main() starts the backend stand-in (stubs/backend, with the records
 * of -Dstart.records=FILE), unless -Dstart.baseUrl (and -Dstart.apiUrl) name another server.
 * -Dstart.do="step;step;..." runs after the first screen settles, each step followed by idling and following started
 * activities: `tap:TEXT` (a view or Compose node by its text, a Compose node by its content description, or a view by
 * its id name, in the activity, its dialogs or its popups; a label that is no button taps the button on its row; the
 * scrollable container shown on screen that it sits in is scrolled down until it shows), `type:FIELD=TEXT` (a field
 * found by its id name, hint or label), `ime:FIELD` (the keyboard's action key on that field), `hold:TEXT` (a long press
 * on that view or node, or its first ancestor that takes one), `double:TEXT` (a double tap, two touches sent through the
 * window, on what tap: finds), `touch:X,Y` (one finger's tap at those pixels of the top window, printing the view and
 * node it meets), `swipe:left|right|up|down` (a drag across the middle of the top window), `drag:X1,Y1,X2,Y2` (a drag between those pixels), `open:CLASS,key=value,...` (a manifest activity started by name from the front one, with
 * extras as in -Dstart.extras), `back`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
class Start {

    @Test
    fun start() {
        // The application already exists when the test body runs, created by Robolectric before
        // any activity, so printing its class shows which application class the manifest named.
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // Display frames come only as the clock moves (settle), so that what draws on every frame (a Compose popup
        // that follows its anchor) cannot keep the main looper busy for ever.
        ShadowChoreographer.setPaused(true)
        // The backend settings are written before the first activity is built, so requests made
        // during that activity's setup already go to this address.
        pointAtThisMachine()
        val named = System.getProperty("start.activity").orEmpty()
        // A named activity gets a bare intent carrying the parsed extras; otherwise the package
        // manager's launch intent is used, the same one a home screen fires.
        val intent = if (named.isNotEmpty()) {
            putExtras(Intent().setClassName(app, named), System.getProperty("start.extras").orEmpty())
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no MAIN/LAUNCHER activity in the manifest")
        }
        // Steps are split on semicolons and blanks are dropped, so "tap:OK; back;" gives the two
        // steps tap:OK and back.
        val steps = System.getProperty("start.do").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        // a first step "consent": the privacy consent was given at an earlier start, so the SDKs (the chat service among
        // them) start with the application, as MyApplication does then
        if (steps.firstOrNull() == "consent") (app as MyApplication).apply { FengSettings.setShowPrivacyPolicy(false); onAgreePrivacy() }
        launch(intent)
        var front = follow()
        // "consent" is filtered out wherever it appears, though it only has an effect as the first
        // step.
        for (step in steps.filter { it != "consent" }) {
            println("step: $step")
            // The toast count is read before the step, so a toast raised by the step or by the
            // settling after it is printed once.
            val toasts = ShadowToast.shownToastCount()
            // A failing step is printed rather than thrown. The loop still settles and follows so
            // that the screen it left is reported, and then the remaining steps are skipped.
            val done = runCatching { doStep(front, step) }.onFailure { println("step failed: ${it.message}") }.isSuccess
            settle()
            front = follow()
            if (ShadowToast.shownToastCount() > toasts) println("toast: ${ShadowToast.getTextOfLatestToast()}")
            if (!done) break
        }
        println("front: ${front.javaClass.name}")
        val root = front.window.decorView
        texts(root).forEach { println("text: $it") }
        // Only dialogs whose context chain leads to the front activity are reported.
        val dialogs = dialogsOf(front).map { it.window!!.decorView }
        dialogs.forEach { dialog -> texts(dialog).forEach { println("dialog text: $it") } }
        val popups = popupsOf(front, dialogs)
        popups.forEach { popup -> texts(popup).forEach { println("popup text: $it") } }
        // The path can be moved with -Dstart.png. The activity window goes first in the list
        // because screenshot() sizes its bitmap from the first window.
        screenshot(listOf(root) + dialogs, popups, File(System.getProperty("start.png", "target/start-screen.png")))
    }

    /**
     * Example: "id=int:7,name=x" splits at the comma before "name=" into "id=int:7" and "name=x",
     * giving the int extra 7 and the string extra "x". For "json:CLASS:{...}" the class is what
     * comes before ":{" and the JSON is everything from the first brace on. Parts without '=' are
     * dropped, and a non-number after "int:" throws NumberFormatException.
     */
    private fun putExtras(intent: Intent, extras: String) = intent.apply {
        // a comma parts extras only before the next "key=" (so none inside a json extra)
        extras.split(Regex(",(?=\\w+=)")).filter { '=' in it }.forEach {
            val value = it.substringAfter('=')
            // "int:N" gives an int extra, for screens that read getIntExtra; "json:CLASS:{...}" a Serializable of
            // that class read from the JSON, for screens that read getSerializableExtra
            if (value.startsWith("int:")) putExtra(it.substringBefore('='), value.removePrefix("int:").toInt())
            else if (value.startsWith("json:")) putExtra(it.substringBefore('='), Gson().fromJson(value.substringAfter('{', "").let { "{$it" },
                Class.forName(value.removePrefix("json:").substringBefore(":{"))) as java.io.Serializable)
            else putExtra(it.substringBefore('='), value)
        }
    }

    /** The activities started and not finished, the front one last. */
    private val shown = mutableListOf<ActivityController<out Activity>>()

    /**
     * Builds the activity that the intent's component names, and setup() takes it through create,
     * start, post-create, resume and visible. It is recorded as the front activity before
     * settling. An intent without a component fails at the !! here, which is why follow() skips
     * such intents before calling.
     */
    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        shown += Robolectric.buildActivity(cls, intent).setup()
        settle()
    }

    /**
     * Idles the main looper and lets display frames pass, a quarter second at a time (layout, recomposition, lazy lists,
     * animations); each quarter draws the front window, as the screen would, so that views that slide in on draw (a
     * drawer that opens) take their place.
     */
    private fun settle() {
        // Three rounds of sixteen 16 ms frames move the clock by 768 ms in all (3 × 16 × 16). A
        // window of zero width or height is not drawn, because Bitmap.createBitmap rejects a zero
        // size.
        repeat(3) {
            idle()
            repeat(16) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            shown.lastOrNull()?.get()?.window?.decorView?.takeIf { it.width > 0 && it.height > 0 }
                ?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        }
        // A last idle runs whatever the final draw posted.
        idle()
    }

    /** Launches the activities that the front one (or the application) started; a finished activity leaves the front, its result handed back. */
    private fun follow(): Activity {
        // Up to ten started activities are launched per call, each becoming the front one in turn,
        // so a chain of starts is followed. The front activity's queue is checked before the
        // application's. return@repeat ends only the current round, so once nothing is queued the
        // remaining rounds are just empty checks.
        val app = RuntimeEnvironment.getApplication()
        repeat(10) {
            val front = shown.last().get()
            val next = shadowOf(front).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return@repeat
            // An intent with no component (an implicit one) is taken from the queue but never
            // launched.
            if (next.component == null) return@repeat
            println("started: ${next.component!!.className}")
            launch(next)
        }
        // Finished activities are dropped only while at least one activity stays unfinished, so
        // shown never empties and shown.last() below always exists. If every activity has
        // finished, all of them stay and the last one is returned.
        if (shown.any { !it.get().isFinishing }) shown.filter { it.get().isFinishing }.forEach { done ->
            // a finished activity hands its result to the one below it, where that one started it for a result
            val caller = shown.getOrNull(shown.indexOf(done) - 1)?.get()
            shown.remove(done)
            // Any exception while delivering the result, or in the settling after it, is swallowed
            // by runCatching.
            if (caller != null && !caller.isFinishing) runCatching {
                shadowOf(caller).receiveResult(done.get().intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
                settle()
            }
        }
        return shown.last().get()
    }

    private fun doStep(front: Activity, step: String) {
        // Windows are searched in order: popups in reverse of popupsOf's order (top first), then
        // dialogs in reverse, then the activity's own window. A target present both in a dialog
        // and beneath it is therefore taken from the dialog.
        val dialogs = dialogsOf(front).map { it.window!!.decorView }
        val windows = popupsOf(front, dialogs).reversed() + dialogs.reversed() + front.window.decorView
        when {
            // Back goes to the last shown dialog when there is one, otherwise to the activity.
            step == "back" -> dialogsOf(front).lastOrNull()?.onBackPressed() ?: front.onBackPressed()
            // an activity that only the manifest opens, started by name as a shell's "am start" does (after a sign-in in
            // the same run): open:CLASS,key=value,... with extras written as in -Dstart.extras
            step.startsWith("open:") -> step.removePrefix("open:").let { front.startActivity(putExtras(Intent().setClassName(front, it.substringBefore(',')), it.substringAfter(',', ""))) }
            step.startsWith("tap:") -> {
                val target = step.removePrefix("tap:")
                // Not found: scroll the shown scrollable container that it would sit in down by a screen, and look again.
                repeat(30) {
                    for (root in windows) {
                        viewNamed(root, target)?.let { view -> tapView(view); return }
                        val nodes = composeNodes(root, merged = false)
                        // A matched node is resolved in a fixed order: the check box just before
                        // it, then the node itself or its nearest ancestor with OnClick, then the
                        // leftmost clickable node to its right whose centre lies within the
                        // label's top..bottom. Example: with a label at x 16..120, y 200..240 and
                        // a switch at x 300 with centre y 220, the switch is clicked.
                        nodes.firstOrNull { nodeNamed(it, target) }
                            ?.let { node ->
                                val label = node.boundsInWindow
                                // a label that is no button taps the nearest button to its right on its row (a card's icon, a switch)
                                (checkBoxLabelled(node) ?: generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
                                    ?: nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.center.y in label.top..label.bottom && it.boundsInWindow.left >= label.right }
                                        .minByOrNull { it.boundsInWindow.left })
                                    ?.let { it.config[SemanticsActions.OnClick].action?.invoke(); return }
                            }
                    }
                    // scrollDown returns false once nothing shown can scroll further, so the
                    // search fails at once instead of using up all thirty rounds.
                    if (!scrollDown(windows)) error("nothing to tap: $target")
                }
                // Reached only after thirty scrolls that each moved something without revealing
                // the target.
                error("nothing to tap: $target")
            }
            // a long press on the view or Compose node with that text, or its first ancestor that takes one (a product row's specifications)
            step.startsWith("hold:") -> {
                // A view with that text returns even when none of its ancestors is long-clickable,
                // and then no press is sent. Compose nodes match only by trimmed Text, not by
                // content description.
                val target = step.removePrefix("hold:")
                for (root in windows) {
                    viewNamed(root, target)
                        ?.let { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.isLongClickable }?.performLongClick(); return }
                    composeNodes(root, merged = false).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.trim() == target } }
                        ?.let { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnLongClick in it.config } }
                        ?.let { it.config[SemanticsActions.OnLongClick].action?.invoke(); return }
                }
                error("nothing to hold: $target")
            }
            // a double tap on what tap: finds: two downs and ups within the double-tap timeout, sent through the window's
            // own touch dispatch at the middle of the view or node, as a finger would (a short video's like)
            step.startsWith("double:") -> {
                // Views are tried before nodes in each window, and coordinates are window-relative
                // because the events go to that window's root.
                val target = step.removePrefix("double:")
                for (root in windows) {
                    viewNamed(root, target)?.let { view ->
                        val at = IntArray(2).also { view.getLocationInWindow(it) }
                        // For a view at (40, 300) in its window, 200 by 100 pixels, both taps land
                        // at (140, 350).
                        doubleTap(root, at[0] + view.width / 2f, at[1] + view.height / 2f); return
                    }
                    composeNodes(root, merged = false).firstOrNull { nodeNamed(it, target) }
                        ?.let { node -> doubleTap(root, node.boundsInWindow.center.x, node.boundsInWindow.center.y); return }
                }
                error("nothing to double-tap: $target")
            }
            // touch:X,Y is one finger's tap at those pixels of the top window (the screenshot's, where the activity is in front)
            step.startsWith("touch:") -> {
                // Both points are the same, so finger() sends a down and an up 50 ms apart, with
                // no move in between.
                val (x, y) = step.removePrefix("touch:").split(',').map { it.trim().toFloat() }
                printHit(windows.first(), x.toInt(), y.toInt())
                finger(windows.first(), listOf(PointF(x, y), PointF(x, y)), Duration.ofMillis(50))
            }
            // swipe:left|right|up|down drags a finger across the middle of the top window, from a quarter to three quarters of it
            step.startsWith("swipe:") -> {
                val root = windows.first()
                val (w, h) = root.width.toFloat() to root.height.toFloat()
                // On a 1080 by 2000 window, "left" drags from (810, 1000) to (270, 1000).
                val (from, to) = when (step.removePrefix("swipe:")) {
                    "left" -> PointF(w * 3 / 4, h / 2) to PointF(w / 4, h / 2)
                    "right" -> PointF(w / 4, h / 2) to PointF(w * 3 / 4, h / 2)
                    "up" -> PointF(w / 2, h * 3 / 4) to PointF(w / 2, h / 4)
                    "down" -> PointF(w / 2, h / 4) to PointF(w / 2, h * 3 / 4)
                    else -> error("unknown swipe: $step")
                }
                // Eleven points, at tenths 0 to 10 of the way, give a down, nine moves and an up,
                // 16 ms apart (about one per frame), so 176 ms pass in all.
                finger(root, (0..10).map { PointF(from.x + (to.x - from.x) * it / 10, from.y + (to.y - from.y) * it / 10) }, Duration.ofMillis(16))
            }
            // drag:X1,Y1,X2,Y2 drags one finger from the first pixels of the top window to the second (a draggable switch's thumb)
            step.startsWith("drag:") -> {
                // Fewer than four numbers make the destructuring throw, and start() reports that
                // as a failed step.
                val (x1, y1, x2, y2) = step.removePrefix("drag:").split(',').map { it.trim().toFloat() }
                printHit(windows.first(), x1.toInt(), y1.toInt())
                finger(windows.first(), (0..10).map { PointF(x1 + (x2 - x1) * it / 10, y1 + (y2 - y1) * it / 10) }, Duration.ofMillis(16))
            }
            step.startsWith("toggle:") -> {
                // the switch or check box on the row of a text whose row opens something else when tapped (a role's row and its switch)
                val target = step.removePrefix("toggle:")
                // Only Compose nodes are searched. A window without the label is skipped by
                // continue, and a window that has the label but no toggle on its row falls through
                // to the next window.
                for (root in windows) {
                    val nodes = composeNodes(root, merged = false)
                    val label = nodes.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.trim() == target } }
                        ?.boundsInWindow ?: continue
                    // Here the label's centre must fall within the toggle's vertical bounds, the
                    // reverse of the row test in tap:. The leftmost toggle on the row wins.
                    nodes.filter { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config && label.center.y in it.boundsInWindow.top..it.boundsInWindow.bottom }
                        .minByOrNull { it.boundsInWindow.left }?.let { it.config[SemanticsActions.OnClick].action?.invoke(); return }
                }
                error("nothing to toggle: $target")
            }
            // The step needs a '=', otherwise it falls through to "unknown step". The field name
            // is what comes before the first '=' and the text is everything after it, so
            // "type:note=a=b" types "a=b" into note.
            step.startsWith("type:") && '=' in step -> {
                val field = step.removePrefix("type:").substringBefore('=')
                val text = step.substringAfter('=')
                for (root in windows) {
                    // The content is replaced at once through setText, not typed key by key.
                    fieldNamed(root, field)?.let { it.requestFocus(); it.setText(text); return }
                    // Compose fields are matched in the merged tree, where text inside a field's
                    // node counts as that node's Text. The match is exact and untrimmed.
                    composeNodes(root, merged = true).firstOrNull { node ->
                        SemanticsActions.SetText in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == field }
                    }?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)); return }
                }
                error("no field: $field")
            }
            // the keyboard's action key (search, send, done) on the field found as type: finds it
            step.startsWith("ime:") -> {
                val field = step.removePrefix("ime:")
                for (root in windows) {
                    // The action passed is the field's imeOptions masked to its action bits, so a
                    // field set to search reports IME_ACTION_SEARCH, as the keyboard key would.
                    fieldNamed(root, field)?.let { it.onEditorAction(it.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION); return }
                    // EditableText also counts, so a Compose field can be found by what is already
                    // typed in it.
                    composeNodes(root, merged = true).firstOrNull { node ->
                        SemanticsActions.OnImeAction in node.config && (node.config.getOrNull(SemanticsProperties.Text).orEmpty() +
                            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText))).any { it.text == field }
                    }?.let { it.config[SemanticsActions.OnImeAction].action?.invoke(); return }
                }
                error("no field: $field")
            }
            else -> error("unknown step: $step")
        }
    }

    /** The view with that text or id name: what tap:, hold: and double: look for among views. */
    private fun viewNamed(root: View, target: String): View? =
        views(root).firstOrNull { (it as? TextView)?.text?.toString()?.trim() == target || idName(it) == target }

    /** The Compose node with that text or content description: what tap: and double: look for among nodes. */
    private fun nodeNamed(node: SemanticsNode, target: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.trim() == target } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == target }

    /** The field with that id name or hint: what type: and ime: look for among views. */
    private fun fieldNamed(root: View, field: String): EditText? =
        views(root).filterIsInstance<EditText>().firstOrNull { idName(it) == field || it.hint?.toString() == field }

    /** Two taps at (x, y) of the window, a quarter of the double-tap timeout between each down and up, as a touch screen sends them. */
    private fun doubleTap(root: View, x: Float, y: Float) {
        // With the usual 300 ms timeout the gap is 75 ms: down, 75 ms, up, 75 ms, then the second
        // pair. The second down therefore comes 150 ms after the first, within the timeout.
        val gap = Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() / 4L)
        repeat(2) { finger(root, listOf(PointF(x, y), PointF(x, y)), gap) }
    }

    /**
     * One finger on the window, through its own touch dispatch: down at the first point, moved through the ones between,
     * up at the last, `gap` after each event (a tap: one point twice; a swipe: a line of points).
     */
    private fun finger(root: View, points: List<PointF>, gap: Duration) {
        // Every event shares this down time, which ties them into one gesture. Each event's own
        // time advances because idling the main looper moves Robolectric's clock.
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, at ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // The source is set to touchscreen so that handlers which check the source treat the
            // events as a finger's.
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(gap)
        }
    }

    /** Prints the innermost view and Compose node under (x, y) of the window, with their bounds, so that a run shows what a touch: met. */
    private fun printHit(root: View, x: Int, y: Int) {
        fun bounds(view: View) = Rect().also { view.getGlobalVisibleRect(it) }
        // The innermost view is the one with the longest chain of ancestors among the views whose
        // visible rectangle holds the point.
        val view = views(root).filter { bounds(it).contains(x, y) }.maxByOrNull { generateSequence(it) { v -> v.parent as? View }.count() } ?: return
        println("touch: view ${view.javaClass.simpleName} ${idName(view).orEmpty()} ${bounds(view).toShortString()}")
        // composeNodes lists nodes level by level, so the last node containing the point is one of
        // the deepest.
        composeNodes(root, merged = false).lastOrNull { it.boundsInWindow.contains(androidx.compose.ui.geometry.Offset(x.toFloat(), y.toFloat())) }
            ?.let { node -> println("touch: node ${node.config.joinToString { (key, value) -> if (key.name in NAMED) "${key.name}=$value" else key.name }} ${node.boundsInWindow}") }
    }

    /** Clicks the view or its first ancestor that takes clicks; a row of a list (a popup menu's ListView) is clicked as its item. */
    private fun tapView(view: View) {
        // The walk stops at the first view with a listener or clickable flag, at a direct child of
        // an AdapterView, or at the root, whose parent is not a View, so first() always finds one.
        val hit = generateSequence(view) { it.parent as? View }
            .first { it.hasOnClickListeners() || it.isClickable || it.parent is AdapterView<*> || it.parent !is View }
        val list = hit.parent as? AdapterView<*>
        // A list row with its own listener is clicked directly; otherwise performItemClick reaches
        // the AdapterView's item listener with the row's position and id.
        if (list != null && !hit.hasOnClickListeners()) {
            val position = list.getPositionForView(hit)
            list.performItemClick(hit, position, list.getItemIdAtPosition(position))
        } else {
            hit.performClick()
        }
    }

    /**
     * Scrolls down by its height the innermost view or Compose node shown on screen that can scroll down (the one that a
     * target below the fold sits in, not a page of a pager that is off screen); the scroll is animated, so time passes.
     */
    private fun scrollDown(windows: List<View>): Boolean {
        fun depth(view: View) = generateSequence(view) { it.parent as? View }.count()
        for (root in windows) {
            val shown = views(root).filter { it.getGlobalVisibleRect(Rect()) }
            // Compose owners are left out here because their scrolling goes through semantics
            // below.
            val view = shown.filter { it !is RootForTest && it.canScrollVertically(1) }.maxByOrNull(::depth)
            // A node's depth is its owner's view depth plus the length of its semantics parent
            // chain, so a view and a node compare on one scale.
            val node = shown.filterIsInstance<RootForTest>().flatMap { owner ->
                val area = Rect().also { (owner as View).getGlobalVisibleRect(it) }
                composeNodes(owner as View, merged = false).filter { node ->
                    val range = node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                    val at = node.boundsInWindow
                    // value < maxValue means there is content further down, and the bounds test
                    // keeps only nodes that overlap the owner's visible rectangle.
                    SemanticsActions.ScrollBy in node.config && range != null && range.value() < range.maxValue() &&
                        at.left < area.right && at.right > area.left && at.top < area.bottom && at.bottom > area.top
                }.map { it to depth(owner) + generateSequence(it) { n -> n.parent }.count() }
            }.maxByOrNull { it.second }
            // The deeper of the two wins, and a tie goes to the node. Only the first window with
            // something scrollable is used.
            if (view != null && (node == null || depth(view) > node.second)) { view.scrollBy(0, view.height); settle(); return true }
            node?.first?.let { node ->
                node.config[SemanticsActions.ScrollBy].action?.invoke(0f, node.size.height.toFloat())
                // The semantics scroll animates, so a second of clock (10 × 100 ms) passes before
                // settling.
                repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
                settle()
                return true
            }
        }
        return false
    }

    /** A text that is not clickable itself labels the check box or switch just before it (a row's box, then its text). */
    private fun checkBoxLabelled(label: SemanticsNode): SemanticsNode? {
        // Example: for siblings [box, text], the text's index is 1, take(1) keeps [box], and the
        // box is returned if it is a clickable toggle.
        if (SemanticsActions.OnClick in label.config) return null
        val siblings = label.parent?.children ?: return null
        return siblings.take(siblings.indexOfFirst { it.id == label.id }).lastOrNull()
            ?.takeIf { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }
    }

    /**
     * An id with no resource entry makes getResourceEntryName throw, which gives null here.
     */
    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** The visible views of a window, parents before their children. */
    private fun views(view: View): List<View> {
        // A view that is invisible or gone hides its whole subtree. The order is depth-first in
        // child order.
        if (view.visibility != View.VISIBLE) return emptyList()
        return listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
    }

    /**
     * measureAndLayoutForTest runs first so that the semantics reflect pending changes.
     */
    private fun composeNodes(root: View, merged: Boolean): List<SemanticsNode> = views(root).filterIsInstance<RootForTest>().flatMap { owner ->
        owner.measureAndLayoutForTest()
        val top = if (merged) owner.semanticsOwner.rootSemanticsNode else owner.semanticsOwner.unmergedRootSemanticsNode
        // The walk goes level by level and stops at the first empty level, so parents come before
        // children and shallower nodes before deeper ones.
        generateSequence(listOf(top)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().toList()
    }

    /**
     * Each view contributes its own text, then its Compose texts, then its children's, so the
     * texts print in tree order.
     */
    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        // The unmerged tree is read so that each text comes from the node that holds it.
        if (view is RootForTest) collect(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    /**
     * Pre-order over the semantics tree; one Text entry can hold several strings, and blank ones
     * are skipped.
     */
    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out += it.text }
        node.children.forEach { collect(it, out) }
    }

    /** Draws the activity's window, then the windows of its dialogs centred over it, then its popups where they stand. */
    private fun screenshot(windows: List<View>, popups: List<View>, file: File) {
        // A window not laid out yet falls back to 1080 by 1920.
        val root = windows.first()
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { view ->
            canvas.save()
            // A 300 by 200 dialog over a 1080 by 2000 activity is drawn at (390, 900); a window
            // larger than the activity starts at 0.
            canvas.translate(((w - view.width) / 2f).coerceAtLeast(0f), ((h - view.height) / 2f).coerceAtLeast(0f))
            view.draw(canvas)
            canvas.restore()
        }
        popups.forEach { view ->
            val at = view.layoutParams as? WindowManager.LayoutParams
            canvas.save()
            // Popups are drawn at their layout params' x and y, or at 0, 0 when the params are not
            // WindowManager's.
            canvas.translate((at?.x ?: 0).toFloat(), (at?.y ?: 0).toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        // Missing directories are created first. PNG is lossless, so the quality argument has no
        // effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path}")
    }

    companion object {
        /** The semantics properties that a touch: prints with their values (the rest by name). */
        private val NAMED = setOf("Text", "ContentDescription", "Role", "TestTag")

        /**
         * Points the app's backend setting (build URL type 2 with its own addresses) at this machine: the port of the
         * backend stand-in (start.port), or else a port that is free, unless -Dstart.baseUrl / -Dstart.apiUrl say otherwise.
         */
        fun pointAtThisMachine() {
            // ServerSocket(0) takes a free port from the system and closes it at once. The port is
            // stored in start.port so that later calls in the same run reuse it.
            val port = System.getProperty("start.port").orEmpty().ifEmpty {
                ServerSocket(0).use { it.localPort.toString() }.also { System.setProperty("start.port", it) }
            }
            val baseUrl = System.getProperty("start.baseUrl").orEmpty().ifEmpty { "http://localhost:$port/app/" }
            FengSettings.buildUrlType = 2
            FengSettings.buildUrlDiyUrl = baseUrl
            FengSettings.buildUrlDiyApiUrl = System.getProperty("start.apiUrl").orEmpty().ifEmpty {
                URI(baseUrl).let { "${it.scheme}://${it.rawAuthority}" }
            }
            // Constants.BASE_URL is refreshed from Constants.getBaseUrl() after the settings are
            // written.
            Constants.BASE_URL = Constants.getBaseUrl()
        }

        /**
         * The dialog's context is unwrapped through ContextWrapper base contexts, and the dialog
         * counts when any of them is the front activity itself.
         */
        fun dialogsOf(front: Activity): List<Dialog> = ShadowDialog.getShownDialogs().filter { dialog ->
            dialog.isShowing && generateSequence<Context>(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === front }
        }

        /** The popup windows (PopupWindows, Compose popups and menus) shown over the front activity, the top one last. */
        fun popupsOf(front: Activity, dialogs: List<View> = dialogsOf(front).map { it.window!!.decorView }): List<View> {
            // Every root view registered with the window manager is considered, minus the
            // activity's window and its dialogs; isShown drops roots that are hidden.
            val global = WindowManagerGlobal.getInstance()
            return global.viewRootNames.map { global.getRootView(it) }.filter { view ->
                view !== front.window.decorView && view !in dialogs && view.isShown &&
                    generateSequence<Context>(view.context) { (it as? ContextWrapper)?.baseContext }.any { it === front }
            }
        }

        /** Runs the main looper until background work that posts back to it has had its time. */
        fun idle() {
            // Thread.sleep gives other threads real time (20 × 25 ms, half a second) to post back,
            // and idleMainLooper runs what they posted.
            repeat(20) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(25)
            }
            ShadowLooper.idleMainLooper()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            // BackendStandIn is started only when no base address is given. Its port goes into
            // start.port, which pointAtThisMachine() reads.
            if (System.getProperty("start.baseUrl").isNullOrEmpty()) {
                val records = System.getProperty("start.records").orEmpty().takeIf { it.isNotEmpty() }?.let(::File)
                val port = BackendStandIn(records).start()
                System.setProperty("start.port", port.toString())
                println("backend stand-in: http://localhost:$port" + (records?.let { " with the records of $it" } ?: ""))
            }
            // The test runs in this JVM, so the system properties set above are seen by it.
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            // exitProcess ends the JVM even if threads that are not daemons are still running.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
