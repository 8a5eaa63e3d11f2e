/*
 * Wraps reads and writes of Compose state holders for the package edit screen in private one-line
 * functions, each returning or assigning state.value. The one with logic, toggleChar, reads the
 * current text through currentText, rebuilds it as a set of distinct characters with one character
 * added or removed, and stores the result through setText.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant_package
import com.zj.statelayout.PageStateData

/**
 * Both branches of toggleChar call this, so each reads whatever value the state holds at that
 * moment.
 */
private fun currentText(state: MutableState<String>): String = state.value

// Adds the character to the text if it is absent, otherwise removes it; the text is kept as a set of distinct chars.
private fun toggleChar(c: Char, state: MutableState<String>) {
    // contains checks the raw text, so a char that appears only in repeats still counts as present
    // and takes the removing branch.
    val next = if (currentText(state).contains(c)) {
        // toMutableSet keeps first-occurrence order and drops repeats, so "aba" toggling 'a' gives
        // "b".
        currentText(state).toSet().toMutableSet().apply { remove(c) }.joinToString("")
    } else {
        // The new char goes last and any earlier repeats collapse, so "aba" toggling 'c' gives
        // "abc".
        currentText(state).toSet().toMutableSet().apply { add(c) }.joinToString("")
    }
    // Writes the whole rebuilt string at once, so readers of the state see only the finished
    // value.
    setText(state, next)
}

private fun readFloat(state: State<Float>): Float = state.value

private fun setSize(state: MutableState<IntSize>, size: IntSize) {
    state.value = size
}

private fun setText(state: MutableState<String>, s: String) {
    state.value = s
}

private fun roleTreeValue(state: State<RoleTree>): RoleTree = state.value

private fun tenantPackageValue(state: State<Tenant_package>): Tenant_package = state.value

private fun setPageState(state: MutableState<PageStateData>, data: PageStateData) {
    state.value = data
}

/**
 * Like setText, each numbered setter stores the string it is given as is, empty strings included,
 * with no checks.
 */
private fun setTextValue7(state: MutableState<String>, s: String) {
    state.value = s
}

private fun setTextValue10(state: MutableState<String>, s: String) {
    state.value = s
}

private fun setTextValue13(state: MutableState<String>, s: String) {
    state.value = s
}

private fun setTextValue16(state: MutableState<String>, s: String) {
    state.value = s
}

private fun setTextValue19(state: MutableState<String>, s: String) {
    state.value = s
}
