package com.lornera.app.v3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.utils.FengSettings
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The texts that a window shows: its text views and the text of its Compose content. */
fun screenTexts(view: View): List<String> {
    // A hidden or gone view adds nothing, and neither do its children, so text inside an invisible
    // container is never reported.
    if (view.visibility != View.VISIBLE) return emptyList()
    val out = mutableListOf<String>()
    if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
    // Compose content sits in a view that is a RootForTest. Its texts come from the unmerged
    // semantics tree, so each text node is listed on its own instead of being merged into its
    // parent's.
    if (view is RootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
    if (view is ViewGroup) for (i in 0 until view.childCount) out += screenTexts(view.getChildAt(i))
    return out
}

private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
    // Text holds a list of strings, while EditableText holds a single one. Blank entries are
    // dropped from both.
    node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
    node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out += it.text }
    node.children.forEach { collectTexts(it, out) }
}

/** Idles the main looper and lets a few display frames pass, so that Compose recomposes and lays out its lists. */
fun settle() {
    // Each of the three rounds runs the posted work and then moves the clock on by one 16 ms
    // frame, 48 ms in all.
    repeat(3) {
        Start.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}

/** Gives the privacy consent as the launcher does, which starts the SDKs (the chat service among them), then points the backend at this machine. */
fun consentAndPointAtThisMachine() {
    FengSettings.setShowPrivacyPolicy(false)
    MyApplication.getInstance().onAgreePrivacy()
    Start.pointAtThisMachine()
}
