package com.lornera.app.v3.console.agri

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alrezo.tornado.start.Start
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Compose nodes on an activity's window, laid out first: Compose lays out a recomposed tree when it draws, and nothing draws here. */
fun Activity.composeNodes(): List<SemanticsNode> = window.decorView.composeNodes()

/** The Compose nodes under a window's view (an activity's or a dialog's), laid out first. */
fun View.composeNodes(): List<SemanticsNode> {
    // Parents are listed before their children, which the callers' last-match lookups rely on.
    val out = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        out += node
        node.children.forEach(::walk)
    }
    fun visit(view: View) {
        if (view is RootForTest) {
            view.measureAndLayoutForTest()
            // The unmerged tree keeps each text on its own node instead of folding it into a
            // clickable parent.
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        // Descends into child views, since a Compose root can sit anywhere below the window's
        // view.
        if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
    }
    visit(this)
    return out
}

/**
 * Only the activity's window; texts in dialogs are not included.
 */
fun Activity.composeTexts(): List<String> =
    composeNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Idles the main looper, its clock moving on so that recompositions run, until [text] shows (or about 10 s pass). */
fun Activity.waitForText(text: String): List<String> {
    var texts = composeTexts()
    var rounds = 0
    // At most 40 rounds of 100 ms of looper time; the last texts are returned either way, so the
    // caller's assertion reports a miss.
    while (text !in texts && rounds++ < 40) {
        Start.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        texts = composeTexts()
    }
    return texts
}
