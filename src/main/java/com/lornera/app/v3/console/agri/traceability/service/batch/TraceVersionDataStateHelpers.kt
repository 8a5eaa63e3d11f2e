/*
 * Gathers thin wrappers that read or replace a Compose State for the trace version sheet, its
 * report item and its tasks, devices, videos and reports tabs. Each reader returns state.value.
 * Called during composition, that read subscribes whichever scope made the call, so that scope
 * recomposes when the value changes. Each setter writes a whole new value in one assignment. The
 * only wrapper that draws is reportItemButton, a close button shown while the version has no uuid.
 * Private wrappers are reachable only from this file; internal ones from anywhere in the module.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.http.model.api.agri.sys.TaskIcon
import com.lornera.app.http.model.api.agri.trace.SimpleAgriTask
import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.lornera.app.http.model.api.agri.trace.TraceConcentrator
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.zj.statelayout.PageStateData

// Small state readers and writers used by the trace version data sheet, its tabs and the report item.

private fun reportItemFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing here recomposes every scope that read this state through the matching reader, so callers
 * need not pass the new value down themselves.
 */
private fun setReportItemFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * When called during composition, this read subscribes the calling scope, so the button recomposes
 * when the version changes.
 */
private fun phase1Item(state: State<TraceVersion?>): TraceVersion? = state.value

// The button is only shown while the version has no uuid yet.
@Composable
private fun BoxScope.reportItemButton(onClick: () -> Unit, versionState: State<TraceVersion?>) {
    // The safe call turns a missing version into null, so the button also shows before any version
    // is loaded, not only when the uuid is null or empty.
    if (phase1Item(versionState)?.uuid.isNullOrEmpty()) {
        // align needs the BoxScope receiver, which is why the button is a BoxScope extension. The
        // offset then moves it 24dp right and 24dp up, so it sits across the Box's top end corner.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(24.dp, (-24).dp)
        ) {
            // The button only calls onClick; removing the item is left to the caller.
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * This pair behaves exactly like reportItemFlag and setReportItemFlag. Which flag is meant depends
 * only on the State the caller passes.
 */
private fun reportItemShown(state: MutableState<Boolean>): Boolean = state.value

private fun setReportItemShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Taking State rather than MutableState lets an animated or derived Float state be passed in as
 * well.
 */
private fun reportItemOffset(state: State<Float>): Float = state.value

private fun sheetVersion(state: State<TraceVersion?>): TraceVersion? = state.value

private fun sheetIconIds(state: State<Set<Int>>): Set<Int> = state.value

private fun sheetConcentrators(state: State<List<TraceConcentrator>>): List<TraceConcentrator> = state.value

private fun sheetSelectedIds(state: State<Set<Int>>): Set<Int> = state.value

private fun sheetNames(state: State<List<String>>): List<String> = state.value

/**
 * sheetFlag1 to sheetFlag4 are identical; each reads whatever Boolean State it is given.
 */
private fun sheetFlag1(state: State<Boolean>): Boolean = state.value

private fun sheetFlag2(state: State<Boolean>): Boolean = state.value

private fun sheetFlag3(state: State<Boolean>): Boolean = state.value

private fun sheetFlag4(state: State<Boolean>): Boolean = state.value

internal fun tasksVersion(state: State<TraceVersion?>): TraceVersion? = state.value

internal fun tasksIcons(state: State<List<TaskIcon>>): List<TaskIcon> = state.value

internal fun tasksList(state: State<List<SimpleAgriTask>>): List<SimpleAgriTask> = state.value

/**
 * tasksSelectedA and tasksSelectedB are the same reader over a Set of ids.
 */
internal fun tasksSelectedA(state: State<Set<Int>>): Set<Int> = state.value

internal fun tasksSelectedB(state: State<Set<Int>>): Set<Int> = state.value

private fun tasksLoading(state: State<Boolean>): Boolean = state.value

/**
 * The whole PageStateData is replaced, not edited in place, so the page layout sees one new value
 * per change.
 */
private fun setTasksPageState(state: MutableState<PageStateData>, value: PageStateData) {
    state.value = value
}

internal fun devicesFlag6(state: State<Boolean>): Boolean = state.value

internal fun devicesFlag0(state: State<Boolean>): Boolean = state.value

/**
 * animateFloatAsState returns a State<Float>, so such an animation can be read through
 * devicesAlpha or devicesScale directly.
 */
internal fun devicesAlpha(state: State<Float>): Float = state.value

private fun devicesScale(state: State<Float>): Float = state.value

internal fun devicesCountA(state: State<Int>): Int = state.value

internal fun devicesCountB(state: State<Int>): Int = state.value

/**
 * Likewise, animateColorAsState yields a State<Color> that fits here.
 */
internal fun devicesTint(state: State<Color>): Color = state.value

internal fun devicesVersion(state: State<TraceVersion?>): TraceVersion? = state.value

private fun devicesAvailable(state: State<List<SimpleConcentrator>>): List<SimpleConcentrator> = state.value

/**
 * Available devices are SimpleConcentrator while bound ones are TraceConcentrator, so the two
 * lists hold different types.
 */
private fun devicesBound(state: State<List<TraceConcentrator>>): List<TraceConcentrator> = state.value

internal fun devicesSelected(state: State<List<SimpleConcentrator>>): List<SimpleConcentrator> = state.value

private fun devicesLoading(state: State<Boolean>): Boolean = state.value

/**
 * Like setTasksPageState, this replaces the PageStateData as a whole.
 */
internal fun setDevicesPageState(state: MutableState<PageStateData>, value: PageStateData) {
    state.value = value
}

private fun pickConcentratorsSource(state: State<List<SimpleConcentrator>>): List<SimpleConcentrator> = state.value

/**
 * The previous pick list is dropped in one write. Readers never see a partly built list.
 */
internal fun setPickConcentrators(state: MutableState<List<SimpleConcentrator>>, value: List<SimpleConcentrator>) {
    state.value = value
}

internal fun videosVersion(state: State<TraceVersion?>): TraceVersion? = state.value

private fun videosAvailable(state: State<List<Company_video>>): List<Company_video> = state.value

/**
 * A Collection is taken so callers can pass a Set or a List. With a List, an id may appear more
 * than once.
 */
private fun videosBoundIds(state: State<Collection<Int>>): Collection<Int> = state.value

internal fun videosSelected(state: State<List<Company_video>>): List<Company_video> = state.value

private fun videosLoading(state: State<Boolean>): Boolean = state.value

internal fun setVideosPageState(state: MutableState<PageStateData>, value: PageStateData) {
    state.value = value
}

private fun pickVideosSource(state: State<List<Company_video>>): List<Company_video> = state.value

/**
 * One write swaps the whole pick list, as setPickConcentrators does for devices.
 */
internal fun setPickVideos(state: MutableState<List<Company_video>>, value: List<Company_video>) {
    state.value = value
}

internal fun reportsVersion(state: State<TraceVersion?>): TraceVersion? = state.value

internal fun reportsNames(state: State<List<String>>): List<String> = state.value

/**
 * Report names and report files are separate States, so nothing here keeps the two lists in step
 * or the same length.
 */
internal fun reportsFiles(state: State<List<LocalMediaWrapper>>): List<LocalMediaWrapper> = state.value

private fun reportsLoading(state: State<Boolean>): Boolean = state.value

/**
 * Each of the tasks, devices, videos and reports tabs has its own page state setter; this is the
 * reports one.
 */
internal fun setReportsPageState(state: MutableState<PageStateData>, value: PageStateData) {
    state.value = value
}
