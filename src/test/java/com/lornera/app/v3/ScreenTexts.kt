package com.lornera.app.v3

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts that a window shows: its text views and the text of its Compose content. */
fun screenTexts(view: View): List<String> {
    if (view.visibility != View.VISIBLE) return emptyList()
    val out = mutableListOf<String>()
    if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
    if (view is RootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
    if (view is ViewGroup) for (i in 0 until view.childCount) out += screenTexts(view.getChildAt(i))
    return out
}

private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
    node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
    node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out += it.text }
    node.children.forEach { collectTexts(it, out) }
}
